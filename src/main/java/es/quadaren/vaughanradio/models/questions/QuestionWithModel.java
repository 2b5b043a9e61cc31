/*
 * Plain in-memory holder, not a Realm object, that bundles a Question with its Program and,
 * optionally, its Answer; there are no setters, so the fields are fixed after construction.
 */
package es.quadaren.vaughanradio.models.questions;

import es.quadaren.vaughanradio.models.programs.Program;

public class QuestionWithModel {

    private Question question;
    private Answer answer;
    private Program program;

    /**
     * Leaves answer null.
     */
    public QuestionWithModel(Question question, Program program) {
        this(question, program, null);
    }

    public QuestionWithModel(Question question, Program program, Answer answer) {
        this.question = question;
        this.program = program;
        this.answer = answer;
    }

    public Question getQuestion() {
        return question;
    }

    public Answer getAnswer() {
        return answer;
    }

    public Program getProgram() {
        return program;
    }
}
