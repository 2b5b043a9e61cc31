/*
 * Tests the schedule rules with the default time zone moved to a fixed GMT offset where it is
 * about noon. That way a 10:00–14:00 programme is on air today and a 23:00 start falls on the
 * previous evening, whenever the test runs. Before each test the machine zone is saved, the new
 * zone is set and DateUtils' formats are reset; after each test both are restored. onAir stores a
 * current programme parsed from JSON. millisUntil computes the expected times in the same zone,
 * and these are compared with a 2 s tolerance.
 */
package es.quadaren.vaughanradio.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.RadioTestCase;
import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.jobs.programs.FetchAllProgramsJob;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.Program;
import es.quadaren.vaughanradio.utils.DateUtils;
import es.quadaren.vaughanradio.utils.GsonUtils;
import es.quadaren.vaughanradio.utils.ProgramUtils;

/**
 * The schedule rules (ProgramUtils, DateUtils, ProgramsData's day reads). The device runs in a
 * zone where it is now about noon, whatever the machine's clock says.
 */
public class ScheduleRulesTest extends RadioTestCase {
    private TimeZone mMachineZone;
    private ZoneId mZone;

    @Before
    public void aroundNoon() {
        mMachineZone = TimeZone.getDefault();
        // The offset is 12 minus the UTC hour, so it ranges from -11 to +12. For example, at 15:xx
        // UTC the offset is -3. The format string turns that into GMT-03:00, where the local time
        // is 12:xx.
        int offset = 12 - ZonedDateTime.now(ZoneId.of("UTC")).getHour();
        mZone = ZoneId.of(String.format("GMT%+03d:00", offset));
        TimeZone.setDefault(TimeZone.getTimeZone(mZone));
        // DateUtils' formats are reset after each change of the default zone, so date handling
        // follows the zone in force.
        DateUtils.resetDateFormats();
    }

    @After
    public void machineZone() {
        TimeZone.setDefault(mMachineZone);
        DateUtils.resetDateFormats();
    }

    private static void onAir(String start, String finish) {
        ProgramsData.setCurrentProgram(GsonUtils.getGsonInstance().fromJson(
                "{\"_id\":\"pr-a\",\"starting_time\":\"" + start + "\",\"finishing_time\":\"" + finish + "\"}",
                CurrentProgram.class));
    }

    /**
     * Returns the milliseconds from now to the given wall-clock time, the given number of days
     * from today in mZone. The result is negative for past times: at noon, days -1 and 23:00 give
     * about -13 h.
     */
    private long millisUntil(int days, int hour, int minute, int second) {
        ZonedDateTime now = ZonedDateTime.now(mZone);
        ZonedDateTime target = now.toLocalDate().plusDays(days).atTime(LocalTime.of(hour, minute, second)).atZone(mZone);
        return target.toInstant().toEpochMilli() - now.toInstant().toEpochMilli();
    }

    @Test
    public void programmeDayIsMondayBasedAndYesterdayForOneThatBeganBeforeMidnight() {
        int today = ZonedDateTime.now(mZone).getDayOfWeek().getValue();
        onAir("10:00", "14:00");
        assertEquals(today, ProgramUtils.getCurrentProgramDay());
        // A 23:00–13:00 slot crosses midnight, so its programme day is yesterday. Monday (1) wraps
        // to Sunday (7).
        onAir("23:00", "13:00");
        assertEquals(today == 1 ? 7 : today - 1, ProgramUtils.getCurrentProgramDay());
    }

    @Test
    public void timeToFinishRunsToAMinuteAndTenSecondsPastTheEndNextDayWhenCrossingMidnight() {
        onAir("10:00", "14:00");
        // The expected end is 1 min 10 s after the finishing time. For 14:00 that is 14:01:10
        // today; for a slot ending at 01:00 after midnight it is 01:01:10 tomorrow.
        assertEquals(millisUntil(0, 14, 1, 10), ProgramUtils.getTimeToFinishCurrentProgram(), 2000);
        onAir("23:00", "01:00");
        assertEquals(millisUntil(1, 1, 1, 10), ProgramUtils.getTimeToFinishCurrentProgram(), 2000);
    }

    @Test
    public void programmeOnAirStartedTodayOrYesterdayWhenItBeganBeforeMidnight() {
        onAir("10:00", "14:00");
        // A slot that crosses midnight must report that it started yesterday at 23:00, about 13 h
        // in the past.
        assertEquals(millisUntil(0, 10, 0, 0), startOnAir().getTime() - System.currentTimeMillis(), 2000);
        onAir("23:00", "13:00");
        assertEquals(millisUntil(-1, 23, 0, 0), startOnAir().getTime() - System.currentTimeMillis(), 2000);
    }

    private static Date startOnAir() {
        return ProgramUtils.getStartingTimeByCurrentProgram(ProgramsData.getCurrentProgram());
    }

    @Test
    public void shortDateSaysTodayOnlyForToday() {
        String today = RuntimeEnvironment.getApplication().getString(R.string.global_today);
        Date now = new Date();
        // Today's short format must begin with the localized word for today followed by a comma.
        // The date 24 h later must not begin with that word.
        assertTrue(DateUtils.getLocaleShortFormat(RuntimeEnvironment.getApplication(), now).startsWith(today + ","));
        Date tomorrow = new Date(now.getTime() + 24 * 3600 * 1000L);
        assertFalse(DateUtils.getLocaleShortFormat(RuntimeEnvironment.getApplication(), tomorrow).startsWith(today));
    }

    /** Saturday in the radio's own zone: live programmes and delayed reruns by starting time. */
    @Test
    public void dayListsLiveAndDelayedSlotsByTimeFlaggingOnlyTheSlotOnAir() {
        // Only this test uses the radio's zone; the @After method restores the machine zone
        // afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        VaughanJobManager.getInstance().addJobInBackground(new FetchAllProgramsJob("rules"));
        waitForJobs();
        ProgramsData.setCurrentProgram(GsonUtils.getGsonInstance().fromJson(
                "{\"_id\":\"pr-manana\",\"starting_time\":\"14:00\",\"finishing_time\":\"17:00\"}", CurrentProgram.class));

        List<Program> saturday = ProgramsData.getAllProgramsAndDelayedByDay(6);
        StringBuilder slots = new StringBuilder();
        for (Program program : saturday) {
            slots.append(program.getId()).append(' ').append(program.getStartingTime()).append('-')
                    .append(program.getFinishingTime()).append(program.isCurrent() ? " *" : "").append(';');
        }
        // Saturday's slots, live and delayed, are expected in order of starting time, including
        // one that runs past midnight. Only pr-manana carries the on-air mark. Monday's list must
        // mark no slot at all.
        assertEquals("pr-despierta 02:00-06:00;pr-finde 06:00-14:00;pr-manana 14:00-17:00 *;"
                + "pr-deportes 17:00-22:00;pr-noches 22:00-02:00;", slots.toString());
        for (Program program : ProgramsData.getAllProgramsAndDelayedByDay(1)) {
            assertFalse(program.getId(), program.isCurrent());
        }
    }
}
