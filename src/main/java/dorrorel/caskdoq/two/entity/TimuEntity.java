/*
 * Final mutable pair of answer and content strings.
 */
package dorrorel.caskdoq.two.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimuEntity {
    private String answer;
    private String content;

    /**
     * Passes mask 3, setting bits 1 and 2, so both fields become empty strings rather than null.
     */
    public TimuEntity() {
        this(null, null, 3, null);
    }

    /**
     * Stores both arguments as given, null included.
     */
    public TimuEntity(String answer, String content) {
        this.answer = answer;
        this.content = content;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public TimuEntity(String answer, String content, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects answer and bit 2 selects content. For example, mask 2 keeps the given
        // answer and sets content to "". The marker argument is never read.
        this((mask & 1) != 0 ? "" : answer, (mask & 2) != 0 ? "" : content);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}
