/*
 * Builds styled display text: a bold, theme-colored title line, followed by body text in which
 * <strong>...</strong> runs become bold. Each piece is sized from the app's dimension resources
 * and ends with a newline. buildTitledText chains buildTitle and buildFormattedText, and
 * newLineSpan adds a body-sized blank line after titles and, on request, after bodies. The class
 * also holds small string helpers for tag detection, newline conversion, joining and word
 * capitalization.
 */
package app.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.elrifen.ezreceipts.AttrIds;
import com.elrifen.ezreceipts.DimenIds;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.ui.util.StringUtil$IOException;

import java.util.List;
import java.util.regex.Pattern;

public class SpannableTextUtil {
    /**
     * Uppercases the first letter and lowercases the rest. A word opening with "(" keeps the
     * bracket and capitalizes the next letter, so "(usa)" becomes "(Usa)".
     */
    private static String capitalizeWord(String word) {
        if (word.length() == 0) {
            return word;
        }
        if (word.startsWith("(")) {
            return word.charAt(0) + word.substring(1, 2).toUpperCase() + word.substring(2).toLowerCase();
        }
        return word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
    }

    public static boolean containsHtml(String text) {
        try {
            // Matches any angle-bracketed run such as "a <b> c"; a lone "<" with no later ">" does
            // not match.
            return Pattern.compile("<[^>]*>").matcher(text).find();
        } catch (StringUtil$IOException e) {
            return false;
        }
    }

    private static SpannableStringBuilder newLineSpan() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Resources resources = EzReceiptsApp.getInstance().getResources();
        // The newline itself carries the body text size, so the gap it makes matches a body line.
        int size = (int) resources.getDimension(DimenIds.bodyTextSize);
        SpannableString ss2 = new SpannableString("\n");
        ss2.setSpan(new AbsoluteSizeSpan(size), 0, 1, 0);
        ssb.append(ss2);
        return ssb;
    }

    public static SpannableStringBuilder buildTitledText(Context context, String title, String body, boolean addNewLine) {
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(buildTitle(context, title));
            ssb.append(buildFormattedText(body, addNewLine, 0));
            return ssb;
        } catch (StringUtil$IOException e) {
            return null;
        }
    }

    public static SpannableStringBuilder buildFormattedText(String input, boolean addNewLine, int style) {
        Resources res = EzReceiptsApp.getInstance().getResources();
        SpannableStringBuilder ssb = buildStyledSpans(input, (int)res.getDimension(DimenIds.bodyTextSize), style);
        if (addNewLine) {
            ssb.append(newLineSpan());
        }
        return ssb;
    }

    public static SpannableStringBuilder buildTitle(Context context, String label) {
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int size = context.getResources().getDimensionPixelSize(DimenIds.titleTextSize);
            // Size, color and bold cover only the label, not its trailing newline. StyleSpan(1) is
            // Typeface.BOLD.
            SpannableString str = new SpannableString(label + "\n");
            str.setSpan(new AbsoluteSizeSpan(size), 0, label.length(), 0);
            TypedValue tv = new TypedValue();
            // Resolves the theme attribute to a color resource id, which ContextCompat then turns
            // into the color.
            context.getTheme().resolveAttribute(AttrIds.titleTextColor, tv, true);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, tv.resourceId)), 0, label.length(), 0);
            str.setSpan(new StyleSpan(1), 0, label.length(), 0);
            ssb.append(str);
            ssb.append(newLineSpan());
            return ssb;
        } catch (StringUtil$IOException e) {
            return null;
        }
    }

    /**
     * Splits the input at each <strong> and the next </strong> and drops the tags. Text outside
     * the tags gets the caller's style, text inside gets bold, and every piece gets the given
     * size. For example, "a<strong>b</strong>c" yields "a" in style, "b" bold, then "c\n" in
     * style.
     */
    private static SpannableStringBuilder buildStyledSpans(String input, int size, int style) {
        String tmpInput = input;
        String htmlStartTag = "<strong>";
        String htmlEndTag = "</strong>";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The loop runs only when both tags appear, and it repeats while another opening tag
        // remains; each pass reads up to the first closing tag after the cut.
        if (input.contains(htmlStartTag) && input.contains(htmlEndTag)) {
            do {
                String substring = tmpInput.substring(0, tmpInput.indexOf(htmlStartTag));
                SpannableString unformattedSpan = new SpannableString(substring);
                unformattedSpan.setSpan(new AbsoluteSizeSpan(size), 0, substring.length(), 0);
                unformattedSpan.setSpan(new StyleSpan(style), 0, substring.length(), 0);
                substring = tmpInput.substring(tmpInput.indexOf(htmlStartTag) + htmlStartTag.length(), tmpInput.indexOf(htmlEndTag));
                SpannableString formattedSpan = new SpannableString(substring);
                formattedSpan.setSpan(new AbsoluteSizeSpan(size), 0, substring.length(), 0);
                formattedSpan.setSpan(new StyleSpan(1), 0, substring.length(), 0);
                tmpInput = tmpInput.substring(tmpInput.indexOf(htmlEndTag) + htmlEndTag.length());
                ssb.append(unformattedSpan);
                ssb.append(formattedSpan);
            } while (tmpInput.contains(htmlStartTag));
            // Text after the last closing tag gets the base style, and the appended newline is
            // left outside the spans.
            SpannableString remainderString = new SpannableString(tmpInput + "\n");
            remainderString.setSpan(new AbsoluteSizeSpan(size), 0, tmpInput.length(), 0);
            remainderString.setSpan(new StyleSpan(style), 0, tmpInput.length(), 0);
            ssb.append(remainderString);
        } else {
            SpannableString textSpan = new SpannableString(input + "\n");
            textSpan.setSpan(new AbsoluteSizeSpan(size), 0, input.length(), 0);
            textSpan.setSpan(new StyleSpan(style), 0, input.length(), 0);
            ssb.append(textSpan);
        }
        return ssb;
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String newlinesToBr(String input) {
        try {
            return input.replace("\n", "<br/>");
        } catch (StringUtil$IOException e) {
            return null;
        }
    }

    public static String join(List<String> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // A separator goes before every part except when the builder is still empty, so
            // leading empty parts add none: ["", "a"] joined with "," gives "a".
            if (sb.length() != 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String capitalizeWords(String value) {
        // Splits on single whitespace characters and rejoins with single spaces, so runs of spaces
        // keep their empty words: "hello  world" becomes "Hello  World", and tabs become spaces.
        String[] words = value.toLowerCase().split("\\s");
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < words.length; index++) {
            sb.append(capitalizeWord(words[index]));
            if (index < words.length - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }
}
