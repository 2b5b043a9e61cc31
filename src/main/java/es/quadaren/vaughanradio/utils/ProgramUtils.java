/*
 * Derives schedule facts from the current programme held by ProgramsData, whose starting and
 * finishing times are "HH:mm" strings. A programme whose starting string sorts after its finishing
 * string is taken to run past midnight. That shifts the weekday in getCurrentProgramDay and the
 * finishing date in getTimeToFinishCurrentProgram. getStartingTimeByCurrentProgram places the
 * start on the previous day whenever the current hour is earlier than the starting hour.
 * getPodcastAudioTitle separately strips a programme's title out of an episode title.
 */
package es.quadaren.vaughanradio.utils;

import androidx.annotation.Nullable;

import es.quadaren.vaughanradio.data.ProgramsData;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.programs.PodcastAudio;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ProgramUtils {
    private static int daysOffsetToCurrentProgram(CurrentProgram currentProgram) {
        if (currentProgram == null) {
            return 0;
        }

        int dayOffset = 0;

        Calendar calendar = Calendar.getInstance();
        String[] finishingTime = currentProgram.getFinishingTime().split(":");
        // String comparison orders times correctly only when hours are zero-padded. Example: for a
        // programme from 23:00 to 01:00 checked at 00:30, hour 0 <= 1, so the programme started
        // yesterday and the offset is 1; at 23:30 the offset is 0.
        if (currentProgram.getStartingTime().compareTo(currentProgram.getFinishingTime()) > 0 &&
                finishingTime.length == 2 && calendar.get(Calendar.HOUR_OF_DAY) <= Integer.valueOf(finishingTime[0])
        ) {
            dayOffset = 1;
        }
        return dayOffset;
    }

    public static int getCurrentProgramDay() {
        final int dayOffset = daysOffsetToCurrentProgram(ProgramsData.getCurrentProgram());
        // Calendar numbers Sunday as 1 through Saturday as 7. The formula shifts that to
        // Monday-first and steps back one day when the offset is 1. Example: Monday gives (2 + 5 -
        // 0) % 7 + 1 = 1, while just after midnight on Monday, in a programme that started on
        // Sunday, it gives (2 + 5 - 1) % 7 + 1 = 7.
        int dayWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Monday = 1 ... Sunday = 7
        return ((dayWeek + 5 - dayOffset) % 7) + 1;
    }

    public static long getTimeToFinishCurrentProgram() {
        final CurrentProgram currentProgram = ProgramsData.getCurrentProgram();
        if (currentProgram == null) {
            return 0L;
        }

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        Calendar finish = Calendar.getInstance(TimeZone.getDefault());
        String[] finishingTime = currentProgram.getFinishingTime().split(":");
        if (finishingTime.length != 2) {
            return 0;
        }
        // Both calendars start at the current instant, so finish keeps today's date plus the
        // current seconds and milliseconds until the seconds are set below.
        finish.set(Calendar.HOUR_OF_DAY, Integer.valueOf(finishingTime[0]));
        finish.set(Calendar.MINUTE, Integer.valueOf(finishingTime[1]));

        // For a programme that runs past midnight, a current hour later than the finishing hour
        // means the programme ends tomorrow.
        if (currentProgram.getStartingTime().compareTo(currentProgram.getFinishingTime()) > 0 &&
                now.get(Calendar.HOUR_OF_DAY) > Integer.valueOf(finishingTime[0])) {
            finish.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The result points 70 s past the finishing minute and is not clamped, so it turns
        // negative once that moment has passed. Example: a programme from 21:00 to 23:00 checked
        // at 22:15:30 targets 23:01:10, about 45 min 40 s away.
        finish.add(Calendar.MINUTE, 1);
        finish.set(Calendar.SECOND, 10);
        return finish.getTimeInMillis() - now.getTimeInMillis();
    }

    public static String getPodcastAudioTitle(final PodcastAudio podcastAudio, final String programTitle) {
        if (podcastAudio == null || programTitle == null) {
            return null;
        }

        String title = podcastAudio.getTitle()
                // Do it in lower cases
                .toLowerCase()
                // Replace the program title in the name with a dash
                .replace(programTitle.toLowerCase(), "-")
                .trim();

        // Example: the title "Episode 3 Morning Show" with programme "Morning Show" becomes
        // "episode 3 -" and then "episode 3". Only one leading and one trailing dash are removed,
        // and the result stays lower case.
        if (title.endsWith("-")) {
            title = title.substring(0, title.lastIndexOf("-"));
        }
        if (title.startsWith("-")) {
            title = title.substring(1, title.length());
        }
        title = title.trim();

        return title;
    }

    public static Date getStartingTimeByCurrentProgram(@Nullable final CurrentProgram currentProgram) {
        if (currentProgram == null) {
            return null;
        }

        final String[] hourMinutes = currentProgram.getStartingTime().split(":");
        if (hourMinutes == null || hourMinutes.length != 2) {
            return null;
        }
        // A non-numeric part throws NumberFormatException.
        final int hour = Integer.valueOf(hourMinutes[0]);
        final int minute = Integer.valueOf(hourMinutes[1]);

        final Calendar calendar = Calendar.getInstance();
        // Before the starting hour, the programme on air began yesterday.
        if (calendar.get(Calendar.HOUR_OF_DAY) < hour) {
            calendar.add(Calendar.DATE, -1);
        }
        // Seconds and milliseconds are zeroed so the result falls exactly on the starting minute.
        // Example: a 23:00 start checked at 01:15 gives yesterday at 23:00:00.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}
