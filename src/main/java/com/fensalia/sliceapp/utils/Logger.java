/*
 * Writes debug output to the Android log under one tag, prefixing each message with the calling
 * class, method and line found by walking the current thread's stack. Apart from e(Throwable),
 * each public method checks ENABLE_TRACING and then calls getLocation. The d and v variants that
 * take text also pass it through wrapLines, which re-indents messages that look like XML using the
 * nested XmlUtils formatter. If formatting throws, the raw text is logged instead. The formatter
 * is one shared static instance whose format method is synchronized because it keeps a flag
 * between steps.
 */
package com.fensalia.sliceapp.utils;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {

    public static final String TAG = "SpliceApp";
    public static final boolean ENABLE_LOG = true;
    public static final boolean ENABLE_TRACING = true;
    public static final int LOG_LEVEL = android.util.Log.VERBOSE;

    public static void d() {
        if (ENABLE_TRACING) Log.d(TAG, getLocation());
    }

    public static void e() {
        if (ENABLE_TRACING) Log.e(TAG, getLocation());
    }

    public static void i() {
        if (ENABLE_TRACING) Log.i(TAG, getLocation());
    }

    public static void v() {
        if (ENABLE_TRACING) Log.v(TAG, getLocation());
    }

    public static void w() {
        if (ENABLE_TRACING) Log.w(TAG, getLocation());
    }

    public static void d(final String mssg) {
        if (ENABLE_TRACING) Log.d(TAG, getLocation() + wrapLines(mssg));
    }

    public static void i(final String mssg) {
        if (ENABLE_TRACING) Log.i(TAG, getLocation() + mssg);
    }

    public static void v(final String mssg) {
        if (ENABLE_TRACING) Log.v(TAG, getLocation() + wrapLines(mssg));
    }

    public static void w(final String mssg) {
        if (ENABLE_TRACING) Log.w(TAG, getLocation() + mssg);
    }

    public static void e(final String mssg) {
        if (ENABLE_TRACING) Log.e(TAG, getLocation() + mssg);
    }

    /**
     * Logs the fixed text "error" with the throwable's stack trace, without a caller location.
     */
    public static void e(Throwable t) {
        if (ENABLE_TRACING) Log.e(TAG, "error", t);
    }

    /**
     * Only the format string goes through wrapLines, before String.format fills in the arguments,
     * so XML passed as an argument is not re-indented and a '%' inside XML in the format string is
     * read as a format specifier.
     */
    public static void d(final String format, final Object... mssg) {
        if (ENABLE_TRACING) {
            Log.d(TAG,
                    getLocation() + String.format(wrapLines(format), mssg));
        }
    }

    /**
     * Anonymous classes have an empty simple name, so the lookup climbs to the enclosing class; an
     * anonymous Runnable inside a class Foo reports Foo. A null class yields an empty string.
     */
    private static String getClassName(Class<?> clazz) {

        if (clazz != null) {
            if (!TextUtils.isEmpty(clazz.getSimpleName())) {
                return clazz.getSimpleName();
            }

            return getClassName(clazz.getEnclosingClass());
        }

        return "";
    }

    /**
     * The trace begins with frames of Thread.getStackTrace itself, so frames are skipped until the
     * first one from Logger. Logger frames, and nested ones such as Logger$XmlUtils that share the
     * name prefix, are then skipped too. The first frame after them is the caller, formatted as
     * [SimpleName:method:line]: . A frame whose class cannot be loaded is passed over and the
     * search goes on; if no caller is found the prefix is "[]: ".
     */
    private static String getLocation() {

        final String className = Logger.class.getName();
        final StackTraceElement[] traces = Thread.currentThread()
                .getStackTrace();
        boolean found = false;

        for (int i = 0; i < traces.length; i++) {
            StackTraceElement trace = traces[i];

            try {
                if (found) {
                    if (!trace.getClassName().startsWith(className)) {
                        Class<?> clazz = Class
                                .forName(trace.getClassName());

                        return "[" + getClassName(clazz) + ":"
                                + trace.getMethodName() + ":"
                                + trace.getLineNumber() + "]: ";
                    }

                } else if (trace.getClassName().startsWith(className)) {
                    found = true;
                    continue;
                }
            } catch (ClassNotFoundException e) {
                // Skip frames whose class cannot be resolved
            }
        }

        return "[]: ";
    }

    /**
     * Only the trimmed ends are checked, so any text that starts with '<' and ends with '>'
     * counts; a null message throws here, which wrapLines catches.
     */
    private static boolean isXml(String mssg) {
        String trimmed = mssg.trim();
        return trimmed.startsWith("<") && trimmed.endsWith(">");
    }


    private static String wrapLines(String mssg) {
        if (ENABLE_TRACING) {

            // Any exception from the check or the formatter, such as one from malformed markup,
            // leaves the message unchanged.
            try {
                if (isXml(mssg)) {
                    mssg = Logger.XmlUtils.formatXml(mssg);
                }
            } catch (Exception e) {
            }
        }

        return mssg;
    }

    public static class XmlUtils {

        /**
         * Uses an indent step of 2 spaces and a line length of 80: text between tags up to half
         * that (40 characters) stays inline, and longer text is wrapped at 80.
         */
        private static XmlFormatter formatter = new XmlFormatter(2, 80);

        public static String formatXml(String input) {
            return formatter.format(input, 0);
        }

        public static String formatXml(String input, int initialIndent) {
            return formatter.format(input, initialIndent);
        }

        /**
         * Zero or negative counts give an empty string, so an indent driven below zero by extra
         * end tags just prints no spaces.
         */
        private static String buildWhitespace(int count) {
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < count; i++) {
                buf.append(" ");
            }
            return buf.toString();
        }

        /**
         * Splits text into lines of at most column characters, breaking after the last space or
         * tab in the window, or at column when the window has none. Each line is prefixed with
         * indent spaces and endPattern. For example, "aaa bbb ccc" with column 5 gives "aaa ",
         * "bbb ", "ccc". Null input returns null.
         */
        private static String lineWrap(String text, final int column,
                                       Integer indent, final String endPattern) {

            if (text == null) {
                return null;
            }

            int length = text.length();

            int pos = 0;
            StringBuilder result = new StringBuilder();
            boolean firstLine = true;

            while (pos < length) {
                if (!firstLine) {
                    result.append("\n");
                } else {
                    firstLine = false;
                }

                int next;
                // The rest fits, so the last line takes everything up to the end of the text.
                if (pos + column > length)
                    next = length - 1;
                else {
                    next = pos + column - 1;

                    while (next > pos && text.charAt(next) != ' '
                            && text.charAt(next) != '\t') {
                        next--;
                    }
                    // No space in the window: a token longer than a line is cut at the column.
                    if (next == pos)
                        next = pos + column - 1;
                }
                // end is exclusive, so the breaking space stays at the end of the line just
                // written.
                int end = next + 1;

                result.append(buildWhitespace(indent)).append(
                        (endPattern != null) ? endPattern : "");
                result.append(text.substring(pos, end));
                next = end;
                pos = next;
            }

            return result.toString();
        }

        private static class XmlFormatter {

            private int indentNumChars;
            private int lineLength;
            /**
             * Set after short text is written inline after a start tag, so the next end tag is
             * appended on the same line without indentation; cleared at each '<'.
             */
            private boolean singleLine;

            public XmlFormatter(int indentNumChars, int lineLength) {
                this.indentNumChars = indentNumChars;
                this.lineLength = lineLength;
            }

            /**
             * Walks the input one character at a time, adjusting indent at each tag. For
             * "<a><b>hi</b></a>" from indent 0 it writes "<a>" and a newline, then "  <b>"
             * (raising the indent to 4) and "hi" inline. Next comes "</b>" with no spaces,
             * lowering the indent to 2, then a newline, then "</a>" at 0 and a newline, giving
             * "<a>\n  <b>hi</b>\n</a>\n".
             */
            public synchronized String format(String s, int initialIndent) {
                int indent = initialIndent;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    char currentChar = s.charAt(i);
                    if (currentChar == '<') {
                        // A '<' as the last character makes this read past the end and throw,
                        // which wrapLines catches.
                        char nextChar = s.charAt(i + 1);
                        if (nextChar == '/')
                            indent -= indentNumChars;
                        if (!singleLine)
                            // Don't indent previous line's end tag.
                            sb.append(buildWhitespace(indent));
                        // Declarations ('<?'), comments and doctypes ('<!') and end tags do not
                        // open a level.
                        if (nextChar != '?' && nextChar != '!'
                                && nextChar != '/')
                            indent += indentNumChars;
                        singleLine = false; // Reset flag.
                    }
                    sb.append(currentChar);
                    if (currentChar == '>') {
                        // A self-closing tag such as <c/> undoes the increase made at its '<'.
                        if (s.charAt(i - 1) == '/') {
                            indent -= indentNumChars;
                            sb.append("\n");
                        } else {
                            int endTagStart = s.indexOf('<', i);
                            // When the next '<' comes right after this '>' or there is none,
                            // indexOf gives i + 1 or -1 and only a newline is written.
                            if (endTagStart > i + 1) {
                                i = i + 1;
                                // There is text between the start and end tags.
                                String text = s.substring(i, endTagStart);
                                if (text.replaceAll("\n", "").length() == 0) {
                                    // The text is just a bunch of newlines.
                                    sb.append(text + "\n");
                                } else if (text.length() <= 0.5 * lineLength) {
                                    // The text is short, put all on current
                                    // line.
                                    sb.append(text);
                                    singleLine = true;
                                } else {
                                    // Text too long - line wrap it and add
                                    // indent.
                                    sb.append("\n"
                                            + lineWrap(text, lineLength,
                                            indent, null) + "\n");
                                }
                                // Steps back one so the loop's increment lands on the next '<'.
                                i = endTagStart - 1;
                            } else {
                                sb.append("\n");
                            }
                        }
                    }
                }
                return sb.toString();
            }
        }
    }

}
