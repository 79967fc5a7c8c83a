/*
 * Produces the HTML markup for one form control as a string, chosen by the integer type passed to
 * getFormField. For controls with options, extVal is cut at semicolons into pieces. Each piece is
 * either a literal 'value,label' pair (a bare 'value' serves as both) or a '$T' key whose
 * code/name rows come from CodeTableCache, or from the options list when no cache is given. Label,
 * select, textarea and image markup are built by their own methods; the other input types share
 * getInputField, which writes one input per option or falls back to buildSimpleInput when extVal
 * is empty. val names the selected or checked value, or the text to show.
 */
package com.dorrabex.pafa.app.web.util;

import com.dorrabex.pafa.app.dataset.CodeTableCache;
import com.dorrabex.pafa.app.dataset.DataRow;
import com.dorrabex.pafa.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * form字段快速显示
 */
public class FormFieldUtil {
    private static final String BLANK = "";
    private static final String SELECT_END = "</select>";
    private static final String SELECTED = "' selected>";
    private static final String OPTION_VALUE_START = "<option value='";
    private static final String OPTION_END = "</option>";
    private static final String TEXTAREA_NAME_START = "<textarea name='";
    private static final String TEXTAREA_END = "</textarea>";
    /**
     * These type strings are written in upper case straight into the type='...' attribute of the
     * generated <input> tags.
     */
    private static final String TEXT_STR = "TEXT";
    private static final String RADIO_STR = "RADIO";
    private static final String CHECKBOX_STR = "CHECKBOX";
    private static final String BUTTON_STR = "BUTTON";
    private static final String HIDDEN_STR = "HIDDEN";
    private static final String FILE_STR = "FILE";
    private static final String SUBMIT_STR = "SUBMIT";
    private static final String RESET_STR = "RESET";
    private static final String PASSWORD_STR = "PASSWORD";
    private static final String INPUT_TYPE_START = "<input type='";
    private static final String _END_SHARP_B = " />";
    private static final String CHECKED_END = " CHECKED ";
    private static final String ONE_BLANK = " ";
    private static final String SINGLE_QUOTE = "'";
    private static final String VALUE_ = " value='";
    private static final String NAME_ = " name='";
    private static final String END_SHARP_ = "/>";
    private static final String SEMICOLON = ";";
    private static final String EXCLAMATION_MARK = "!";
    private static final String COMMA = ",";
    private static final String SINGLE_QUOTE_AND_BLANK = "' ";
    private static final String RIGHT_SHARP_B = ">";
    private static final String SINGLE_QUOTE_RIGHT_SHARP = "'>";
    private static final String BLANK_RIGHT_SHARP = " >";
    /**
     * An extVal piece that starts with this marker names a code-table key: for '$T7!Sex' the key
     * is the text between the marker and '!', here '7', and for '$T7' it is the rest of the piece.
     */
    private static final String TYPE_PREFIX = "$T";

    /**
     * Short form with no options list and no extra attributes, so '$T' pieces can only be resolved
     * through the cache.
     */
    public static String getFormField(CodeTableCache cache, int type,
            String name, String val, String extVal) {
        return getFormField(cache, null, type, name, val, extVal, null);
    }

    /**
     * Types 0 to 12 select the control; e.g. type 4 with name 'sex', val '1' and extVal
     * '0,No;1,Yes' yields a select whose second option is selected. attrs is raw attribute text
     * appended inside the generated tag or tags.
     */
    public static String getFormField(CodeTableCache cache, List<DataRow> options,
            int type, String name, String val, String extVal, String attrs) {
        // val --- 定义在select列表中那个option处于选中状态
        // extVal --- 定义option属性
        String retn = null;

        switch (type) {
        case 0:// label
            retn = getLabelField(cache, options, name, val, extVal, attrs);
            break;

        case 1:// TextField
            retn = getTextField(cache, name, val, extVal, attrs);
            break;

        case 2:// radio
            retn = getRadioField(cache, options, name, val, extVal, attrs);
            break;

        case 3:// checkbox
            retn = getCheckBoxField(cache, options, name, val, extVal, attrs);
            break;

        case 4:// select
            retn = getSelectField(cache, options, name, val, extVal, attrs);
            break;

        case 5:// textarea
            retn = getTextAreaField(name, val, extVal, attrs);
            break;

        case 6:// button
            retn = getButtonField(cache, name, val, extVal, attrs);
            break;

        case 7:// hidden
            retn = getHiddenField(cache, name, val, extVal, attrs);
            break;

        case 8:// file
            retn = getFileField(cache, name, val, extVal, attrs);
            break;

        case 9:// image
            retn = getImageField(name, val, extVal, attrs);
            break;

        case 10:// SUBMIT_STR
            retn = getSubmitField(cache, name, val, extVal, attrs);
            break;

        case 11:// RESET_STR
            retn = getResetField(cache, name, val, extVal, attrs);
            break;

        case 12:// PASSWORD_STR
            retn = getPasswdField(cache, name, val, extVal, attrs);
            break;

        // An unknown type code returns val as given, without escaping.
        default: // 原值返回
            retn = val;
            break;
        }

        return retn;
    }
    
    /**
     * Turns a code into display text by trying the pieces of extVal in order; the matching label
     * replaces sltval before it is HTML-escaped, and with no match the code itself is shown.
     * sltname and attrs are not used.
     */
    private static String getLabelField(CodeTableCache cache, List<DataRow> options,
            String sltname, String sltval, String extVal, String attrs) {
        if (sltval == null)
            sltval = BLANK;

        if (extVal != null && extVal.length() > 0) {
            String[] strArray = StringUtil.strToArray(extVal, SEMICOLON);
            for (int i = 0; i < strArray.length; i++) {
                // A '$T' piece does not stop the loop, so a later literal piece is compared
                // against the already translated text.
                if (strArray[i].startsWith(TYPE_PREFIX)) {
                    // $T0!性别
                    String type = null;
                    int n = strArray[i].indexOf(EXCLAMATION_MARK);
                    if (n == -1)
                        type = strArray[i].substring(2);
                    else
                        type = strArray[i].substring(2, n);

                    // 由代码表将代码转换为名称, 无代码表时查所给选项
                    if (cache != null) {
                        // With a cache, the code is translated by cache.getCodeName using the key
                        // taken from the piece.
                        sltval = cache.getCodeName(type, sltval);
                    } else {
                        // Without a cache, the supplied rows are scanned for the first one whose
                        // code equals sltval exactly; a null options list leaves sltval unchanged.
                        for (int ii = 0; options != null && ii < options.size(); ii++) {
                            if (sltval.equals(options.get(ii).getCode())) {
                                sltval = options.get(ii).getName();
                                break;
                            }
                        }
                    }
                } else {
                    // Literal piece: e.g. sltval '1' with extVal '0,No;1,Yes' fails on '0',
                    // matches '1' and becomes 'Yes'. Only the value side of the piece is trimmed
                    // before comparing.
                    int pos = strArray[i].indexOf(COMMA);

                    String val;
                    String name;
                    if (pos == -1) {
                        val = strArray[i];
                        name = strArray[i];
                    } else {
                        val = strArray[i].substring(0, pos);
                        name = strArray[i].substring(pos + 1);
                    }
                    if (sltval.equals(val.trim())) {
                        sltval = name;
                        break;
                    }
                }
            }
        }
        return escapeHtml(sltval);
    }
    
    // <option value='男'>男</option>
    private static String getSelectField(CodeTableCache cache, List<DataRow> options,
            String sltname, String sltval, String extVal, String attrs) {
        if (sltname == null)
            sltname = BLANK;

        // Null inputs become empty strings, so the equals calls and the name attributes below have
        // text to work with.
        if (sltval == null)
            sltval = BLANK;

        if (extVal == null)
            extVal = BLANK;

        StringBuffer sb = new StringBuffer(appendSelectNameAndId(sltname));

        if (attrs != null && attrs.length() > 0) {
            sb.append(ONE_BLANK);
            sb.append(attrs);
        }

        sb.append(BLANK_RIGHT_SHARP);

        String[] strArray = StringUtil.strToArray(extVal, SEMICOLON);
        for (int i = 0; i < strArray.length; i++) {
            if (strArray[i].startsWith(TYPE_PREFIX)) {
                // $T0!性别
                String type = null;
                int n = strArray[i].indexOf(EXCLAMATION_MARK);
                if (n == -1)
                    type = strArray[i].substring(2);
                else
                    type = strArray[i].substring(2, n);

                // 添加选项
                List<DataRow> pairs = getOptions(cache, options, type);
                // A null row list from getOptions adds no options for this piece.
                for(int ii = 0; pairs != null && ii < pairs.size(); ii++) {
                    DataRow pair = pairs.get(ii);
                    String sval = pair.getCode();
                    String sname = pair.getName();

                    sb.append(OPTION_VALUE_START);
                    sb.append(escapeHtml(sval));
                    // The untrimmed val must equal the trimmed option value, so the val 'a ' never
                    // selects the option 'a'.
                    if (sltval.equals(sval.trim()))
                        sb.append(SELECTED);
                    else
                        sb.append(SINGLE_QUOTE_RIGHT_SHARP);
                    sb.append(sname);
                    sb.append(OPTION_END);
                }
            } else {
                // 男,0
                int pos = strArray[i].indexOf(COMMA);

                String val;
                String name;
                if (pos == -1) {
                    val = strArray[i];
                    name = strArray[i];
                } else {
                    val = strArray[i].substring(0, pos);
                    name = strArray[i].substring(pos + 1);
                }

                sb.append(OPTION_VALUE_START);
                sb.append(escapeHtml(val));
                if (sltval.equals(val.trim()))
                    sb.append(SELECTED);
                else
                    sb.append(SINGLE_QUOTE_RIGHT_SHARP);
                sb.append(name);
                sb.append(OPTION_END);
            }
        }
        sb.append(SELECT_END);
        return sb.toString();
    }

    /**
     * Builds the opening "<select name='x' id='x' " with the same trimmed name in both attributes,
     * and leaves the tag open so the caller can add attributes and the closing ' >'.
     */
    private static String appendSelectNameAndId(String sltname) {
        StringBuffer sb = new StringBuffer();
        String name = StringUtil.trimObject(sltname);
        sb.append("<select");
        sb.append(NAME_);
        sb.append(name);
        sb.append(SINGLE_QUOTE);
        sb.append(" id='");
        sb.append(name);
        sb.append(SINGLE_QUOTE_AND_BLANK);
        return sb.toString();
    }

    // <textarea name='' id='' myvalidate="false" fieldname>noisevalue</textarea>
    private static String getTextAreaField(String name, String val,
            String extVal, String attrs) {
        // Here extVal is not an option list but raw attribute text, placed inside the <textarea>
        // tag after name and id; only val, the body, is escaped.
        if (name == null)
            name = BLANK;

        if (val == null)
            val = BLANK;

        if (extVal == null)
            extVal = BLANK;

        StringBuffer sb = new StringBuffer();
        sb.append(TEXTAREA_NAME_START);
        sb.append(name);
        sb.append(SINGLE_QUOTE_AND_BLANK);
        sb.append(" id='");
        sb.append(name);
        sb.append(SINGLE_QUOTE_AND_BLANK);
        sb.append(extVal);
        
        if (attrs != null && attrs.length() > 0) {
            sb.append(ONE_BLANK);
            sb.append(attrs);
        }

        sb.append(RIGHT_SHARP_B);
        sb.append(escapeHtml(val));
        sb.append(TEXTAREA_END);
        return sb.toString();
    }

    // <input type='' name='' id='' value='' myvalidate="true"
    // fieldname>
    private static String getTextField(CodeTableCache cache, String name, String val,
            String extVal, String attrs) {
        // Text, button, hidden, file, submit, reset and password fields pass no options list, so
        // '$T' pieces in their extVal are resolved through the cache only.
        return getInputField(cache, null, TEXT_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value='' myvalidate="false"
    // fieldname>
    private static String getRadioField(CodeTableCache cache, List<DataRow> options,
            String name, String val, String extVal, String attrs) {
        // Radio and checkbox fields pass the options list on, so their '$T' pieces work without a
        // cache.
        return getInputField(cache, options, RADIO_STR, name, val, extVal, attrs);
    }
    
    // <input type="checkbox" name="" id="" val=""></input>
    private static String getCheckBoxField(CodeTableCache cache,
            List<DataRow> options, String name, String val, String extVal,
            String attrs) {
        return getInputField(cache, options, CHECKBOX_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value='' myvalidate="false"
    // fieldname>
    private static String getButtonField(CodeTableCache cache, String name, String val,
            String extVal, String attrs) {
        return getInputField(cache, null, BUTTON_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value='' myvalidate="false"
    // fieldname>
    private static String getHiddenField(CodeTableCache cache, String name, String val,
            String extVal, String attrs) {
        return getInputField(cache, null, HIDDEN_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value='' myvalidate="false"
    // fieldname>
    private static String getFileField(CodeTableCache cache, String name, String val,
            String extVal, String attrs) {
        return getInputField(cache, null, FILE_STR, name, val, extVal, attrs);
    }

    // <img src=''/>
    private static String getImageField(String name, String val, String extVal,
            String attrs) {
        // An image tag is produced only when extVal is empty; any other extVal yields an empty
        // string. val becomes the src, and name is not used.
        StringBuffer sb = new StringBuffer();
        if (extVal == null || extVal.length() == 0) {
            sb.append("<img");
            sb.append(" src='");
            sb.append(escapeHtml(val));
            sb.append(SINGLE_QUOTE);
            if (attrs != null && attrs.length() > 0) {
                sb.append(ONE_BLANK);
                sb.append(attrs);
            }
            sb.append(END_SHARP_);
        }
        return sb.toString();
    }

    // <input type='' name='' id='' value=''
    // myvalidate="false" fieldname>
    private static String getSubmitField(CodeTableCache cache, String name,
            String val, String extVal, String attrs) {
        return getInputField(cache, null, SUBMIT_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value=''
    // myvalidate="false" fieldname>
    private static String getResetField(CodeTableCache cache, String name,
            String val, String extVal, String attrs) {
        return getInputField(cache, null, RESET_STR, name, val, extVal, attrs);
    }

    // <input type='' name='' id='' value=''
    // myvalidate="false" fieldname>
    private static String getPasswdField(CodeTableCache cache, String name,
            String val, String extVal, String attrs) {
        return getInputField(cache, null, PASSWORD_STR, name, val, extVal, attrs);
    }

    private static String getInputField(CodeTableCache cache, List<DataRow> options,
            String field_type, String field_name, String field_val,
            String extVal, String attrs) {
        // Both the name and the value pass through StringUtil.checkString with '' as the default
        // before any markup is built.
        field_name = StringUtil.checkString(field_name, BLANK);
        field_val = StringUtil.checkString(field_val, BLANK);

        // valMap, made by StringUtil.strToMap from the value and ',', decides checking: an option
        // gets CHECKED when its trimmed code is one of the map's keys.
        Map<String, String> valMap = StringUtil.strToMap(field_val, COMMA);

        // With no option pieces, a single plain input carrying val as its value attribute is
        // returned.
        if (extVal == null || extVal.length() == 0) {
            return buildSimpleInput(field_type, field_name, field_val, attrs);
        }

        StringBuffer sb = new StringBuffer();

        // Each option becomes its own <input> followed by its label text, and all of them share
        // one name and id. E.g. RADIO with name 'sex' and extVal '0,No;1,Yes' gives <input
        // type='RADIO' name='sex' id='sex'  value='0' />No<input type='RADIO' name='sex' id='sex'
        // value='1' />Yes, with ' CHECKED ' before ' />' on a checked one.
        String[] strArray = StringUtil.strToArray(extVal, SEMICOLON);
        for (int i = 0; i < strArray.length; i++) {
            String item = strArray[i];
            if (item.startsWith(TYPE_PREFIX)) {
                // $T0!性别
                String type = getCacheKey(item);

                // Rows come from getOptions, so a supplied cache wins over the options list.
                List<DataRow> pairs = getOptions(cache, options, type);
                for(int ii = 0; pairs != null && ii < pairs.size(); ii++) {
                    DataRow pair = pairs.get(ii);
                    String sval = pair.getCode();
                    String sname = pair.getName();

                    // name='sbux_ssdn' id='sbux_ssdn'
                    // value='0' myvalidate="false"
                    // fieldname /><input type='radio'
                    // name='sbux_ssdn' id='sbux_ssdn'
                    // value='1' myvalidate="false"
                    // fieldname />
                    // 女
                    sb.append(appendTypeAndNameAndIdAndValue(field_type, field_name, sval));
                    if (attrs != null && attrs.length() > 0) {
                        sb.append(ONE_BLANK);
                        sb.append(attrs);
                    }
                    if (valMap.containsKey(sval.trim()))
                        sb.append(CHECKED_END);
                    sb.append(_END_SHARP_B);
                    sb.append(sname);
                }
            } else {
                // 男,0
                String sval = null;
                String sname = null;
                // The text before the first comma is the value and the rest is the label, so
                // 'a,b,c' gives value 'a' and label 'b,c'; a piece without a comma uses itself for
                // both.
                int pos = item.indexOf(COMMA);
                if (pos == -1) {
                    sval = item;
                    sname = item;
                } else {
                    sval = item.substring(0, pos);
                    sname = item.substring(pos + 1);
                }
                sb.append(appendTypeAndNameAndIdAndValue(field_type, field_name, sval));
                if (attrs != null && attrs.length() > 0) {
                    sb.append(ONE_BLANK);
                    sb.append(attrs);
                }
                if (valMap.containsKey(sval.trim()))
                    sb.append(CHECKED_END);
                sb.append(_END_SHARP_B);
                sb.append(sname);
            }
        }
        return sb.toString();
    }

    /**
     * Drops the two-character '$T' marker and everything from the first '!' on: '$T12!Sex' gives
     * '12', and '$T12' also gives '12'.
     */
    private static String getCacheKey(String item) {
        int n = item.indexOf(EXCLAMATION_MARK);
        String type = null;
        if (n == -1)
            type = item.substring(2);
        else
            type = item.substring(2, n);
        return type;
    }

    /**
     * Returns the unclosed start of an input tag up to the quoted value, so the caller can add
     * attrs, CHECKED and the closing ' />'.
     */
    private static String appendTypeAndNameAndIdAndValue(String field_type,
            String field_name, String sval) {
        StringBuffer sb = new StringBuffer();
        sb.append(INPUT_TYPE_START);
        sb.append(field_type);
        sb.append(SINGLE_QUOTE);
        sb.append(NAME_);
        sb.append(field_name);
        sb.append(SINGLE_QUOTE);
        sb.append(" id='");
        sb.append(field_name);
        sb.append(SINGLE_QUOTE_AND_BLANK);
        sb.append(VALUE_);
        sb.append(escapeHtml(sval));
        sb.append(SINGLE_QUOTE);
        return sb.toString();
    }

    /**
     * Replaces the five HTML-special characters with entities in one pass, so an '&' produced by a
     * replacement is never escaped again; null comes back as null. E.g. O'Neil & <b> becomes
     * O&#39;Neil &amp; &lt;b&gt;.
     */
    private static String escapeHtml(String src) {
        if (src == null)
            return null;
        StringBuilder out = new StringBuilder(src.length() + 16);
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
            }
        }
        return out.toString();
    }
    
    /**
     * With a cache, the rows come from cache.getDatSet(type) and options is ignored; without one,
     * the options list is returned for any type, possibly null.
     */
    private static List<DataRow> getOptions(CodeTableCache cache, List<DataRow> options, String type) {
        List<DataRow> pairs = null;
        if(cache != null)
            pairs = cache.getDatSet(type).getDataRowList();
        else
            pairs = options;
        return pairs;
    }

    /**
     * The name/id and value attributes are written only when non-empty; e.g. type TEXT, name 'a'
     * and an empty val give <input type='TEXT' name='a' id='a'/>.
     */
    private static String buildSimpleInput(String field_type, String field_name,
            String field_val, String attrs) {
        StringBuffer sb = new StringBuffer();
        sb.append(INPUT_TYPE_START);
        sb.append(field_type);
        sb.append(SINGLE_QUOTE);
        if (field_name != null && field_name.length() > 0) {
            sb.append(NAME_);
            sb.append(field_name);
            sb.append(SINGLE_QUOTE);
            sb.append(" id='");
            sb.append(field_name);
            sb.append(SINGLE_QUOTE);
        }
        if (field_val != null && field_val.length() > 0) {
            sb.append(VALUE_);
            sb.append(escapeHtml(field_val));
            sb.append(SINGLE_QUOTE);
        }
        if (attrs != null && attrs.length() > 0) {
            sb.append(ONE_BLANK);
            sb.append(attrs);
        }
        sb.append(END_SHARP_);
        return sb.toString();
    }
}
