/*
 * Holds an observable Program and a selected section id. Each setter stores its value and then
 * notifies with its own property id; until set, the values are null and 0.
 */
package es.quadaren.vaughanradio.databinding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import es.quadaren.vaughanradio.models.programs.Program;

public class ProgramDetailsStatus extends BaseObservable {

    private Program program;
    private int selectedSectionId;

    @Bindable
    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
        notifyPropertyChanged(36);
    }

    @Bindable
    public int getSelectedSectionId() {
        return selectedSectionId;
    }

    public void setSelectedSectionId(int selectedSectionId) {
        this.selectedSectionId = selectedSectionId;
        notifyPropertyChanged(51);
    }
}
