/*
 * Builds an XML reply as text by appending fragments to a StringBuffer that the caller owns and
 * passes to every static method; nothing is kept between calls. A document starts with
 * beginXMLRoot, which writes the GB2312 declaration and <root>, takes its content from the element
 * helpers, and must end with endXMLRoot. Each element name the caller supplies is written with a
 * leading underscore, and each *Begin call leaves its element open until the matching *End call
 * with the same name. appendXMLValue and appendOptionValue escape their text through
 * transXmlSpecialChar, while setNodeValue and both appendNodeValue overloads append values
 * unchanged.
 */
package com.dorrabex.pafa.app.web.util;

public class AjaxBuilder {
    // 基本标签
    private static final String XML_VERSION_1_0_ENCODING_GB2312 = "<?xml version=\"1.0\" encoding=\"GB2312\"?>"; // xml版本
                                                                                                                 // 1.0
                                                                                                                 // 字符编码
                                                                                                                 // GB2312
    private static final String ROOT = "<root>"; // xml跟根元素
    private static final String _ROOT = "</root>"; // xml跟根元素闭合
    private static final String BLANK = ""; // 空串
    /**
     * Every element name gets a leading underscore, so the name 'row' is written as <_row> and
     * closed as </_row>.
     */
    private static final String LEFT_PARENTHSIS_ = "<_"; // 元素开始标签前缀
    private static final String ONE_BLANK = " "; // 空格
    /**
     * Ends the element's start tag and opens the inner <_value> wrapper; _VALUE_ below closes that
     * wrapper and begins the outer end tag.
     */
    private static final String _VALUE = "><_value>"; // 值结构
    private static final String _VALUE_ = "</_value></_"; // 值结构
    private static final String RIGHT_PARENTHSIS = ">"; // 标签结束符
    private static final String _LEFT_PARENTHSIS = "</_"; // 元素闭合标签前缀
    private static final String OPTION_NAME = "<option name=\""; // option标签名字
    private static final String VALUE = "\" value=\""; // 值标签
    private static final String QUOT_RIGHT_ = "\" />"; // 值标签
    private static final String TYPE_SCRIPT = " type=\"script\">"; // type
                                                                   // 标签
    private static final String TYPE_SELECT = " type=\"select\">"; // type
                                                                   // 标签
    private static final String ___VALUE = "</_value>"; // value闭合标签
    private static final String __VALUE = "<_value>"; // value标签


    /**
     * 获取文件xml数据体的开头
     * @param xmldata
     */
    public static void beginXMLRoot(StringBuffer xmldata) {
        // The XML declaration must come before everything else, so call this once on an empty
        // buffer before any element helper.
        xmldata.append(XML_VERSION_1_0_ENCODING_GB2312);
        xmldata.append(ROOT);
    }

    /**
     * 获取ＸＭＬ根元素闭合
     * @param xmldata
     */
    public static void endXMLRoot(StringBuffer xmldata) {
        // Closes the <root> opened by beginXMLRoot; any elements opened with a *Begin method need
        // their *End calls first.
        xmldata.append(_ROOT);
    }

    /**
     * 只设置标签和值
     * @param xmldata
     * @param name
     * @param value
     */
    public static void appendXMLValue(StringBuffer xmldata, String name,
            String value) {
        appendXMLValue(xmldata, name, value, null);
    }

    /**
     * 设置标签 值 和 属性
     * @param xmldata
     * @param name
     * @param value
     * @param attrs
     */
    public static void appendXMLValue(StringBuffer xmldata, String name,
            String value, String attrs) {
        // A null value becomes empty so that transXmlSpecialChar receives text; e.g. name 'age',
        // value 'a<b' and no attrs yield <_age><_value>a&lt;b</_value></_age>.
        if (value == null)
            value = BLANK;

        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);
        // Any non-null attrs, even an empty one, adds a separating space, and the attribute text
        // is written unescaped inside the tag.
        if (attrs != null) {
            xmldata.append(ONE_BLANK);
            xmldata.append(attrs);
        }

        xmldata.append(_VALUE);
        xmldata.append(transXmlSpecialChar(value));
        xmldata.append(_VALUE_);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    /**
     * 设置节点的值（无属性）
     * @param xmldata
     * @param field
     * @param attr
     * @param value
     */
    public static void setNodeValue(StringBuffer xmldata, String field,
            String attr, String value) {
        setNodeValue(xmldata, field, attr, value, null, null);
    }

    /**
     * 设置节点的值
     * @param xmldata
     * @param field
     * @param attr
     * @param value
     * @param attrAttr
     * @param fieldAttr
     */
    public static void setNodeValue(StringBuffer xmldata, String field,
            String attr, String value, String attrAttr, String fieldAttr) {

        // Writes <_field><_attr>value</_attr></_field>; e.g. field 'row', attr 'col' and value '1'
        // give <_row><_col>1</_col></_row>, with the value not escaped.
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(field);
        // Unlike in appendXMLValue, an empty attribute string is skipped here.
        if (fieldAttr != null && fieldAttr.length() > 0) {
            xmldata.append(ONE_BLANK);
            xmldata.append(fieldAttr);
        }
        xmldata.append(RIGHT_PARENTHSIS);

        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(attr);
        if (attrAttr != null && attrAttr.length() > 0) {
            xmldata.append(ONE_BLANK);
            xmldata.append(attrAttr);
        }
        xmldata.append(RIGHT_PARENTHSIS);

        if (value == null)
            xmldata.append(BLANK);
        else
            xmldata.append(value);

        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(attr);
        xmldata.append(RIGHT_PARENTHSIS);

        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(field);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    /**
     * Writes an empty element pair, e.g. <_x></_x> for the name 'x'.
     */
    public static void appendXMLStyleValue(StringBuffer xmldata, String name) {
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);

        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    public static void appendNodeBegin(StringBuffer xmldata, String name) {
        appendNodeBegin(xmldata, name, null);
    }

    /**
     * Leaves the element open; its content follows, and appendNodeEnd with the same name closes
     * it.
     */
    public static void appendNodeBegin(StringBuffer xmldata, String name,
            String attrs) {
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);
        if (attrs != null) {
            xmldata.append(ONE_BLANK);
            xmldata.append(attrs);
        }

        xmldata.append(RIGHT_PARENTHSIS);
    }

    public static void appendNodeEnd(StringBuffer xmldata, String name) {
        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    public static void appendOptionValue(StringBuffer xmldata, String name,
            String value) {
        // Writes <option name="..." value="..." /> with no underscore prefix; both arguments are
        // escaped and must be non-null, since transXmlSpecialChar calls replaceAll on them.
        xmldata.append(OPTION_NAME);
        xmldata.append(transXmlSpecialChar(name));
        xmldata.append(VALUE);
        xmldata.append(transXmlSpecialChar(value));
        xmldata.append(QUOT_RIGHT_);
    }

    /**
     * The value is appended as given, so text containing markup characters must be escaped by the
     * caller.
     */
    public static void appendNodeValue(StringBuffer xmldata, String name,
            String value) {
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);

        if (value == null)
            xmldata.append(BLANK);
        else
            xmldata.append(value);

        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    /**
     * Writes a bare <_value>...</_value> wrapper with no surrounding named element.
     */
    public static void appendNodeValue(StringBuffer xmldata, String value) {
        xmldata.append(__VALUE);

        if (value == null)
            xmldata.append(BLANK);
        else
            xmldata.append(value);
        xmldata.append(___VALUE);
    }

    public static void appendSelectBegin(StringBuffer xmldata, String name) {
        appendSelectBegin(xmldata, name, null);
    }

    /**
     * Opens <_name attrs type="select">; TYPE_SELECT carries the closing '>', and appendSelectEnd
     * with the same name closes the element.
     */
    public static void appendSelectBegin(StringBuffer xmldata, String name,
            String attrs) {
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);

        if (attrs != null) {
            xmldata.append(ONE_BLANK);
            xmldata.append(attrs);
        }

        xmldata.append(TYPE_SELECT);
    }

    public static void appendSelectEnd(StringBuffer xmldata, String name) {
        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }

    public static void appendScriptBegin(StringBuffer xmldata, String name) {
        appendScriptBegin(xmldata, name, null);
    }

    /**
     * Has the same shape as appendSelectBegin but uses type="script", and is closed by
     * appendScriptEnd.
     */
    public static void appendScriptBegin(StringBuffer xmldata, String name,
            String attrs) {
        xmldata.append(LEFT_PARENTHSIS_);
        xmldata.append(name);

        if (attrs != null) {
            xmldata.append(ONE_BLANK);
            xmldata.append(attrs);
        }

        xmldata.append(TYPE_SCRIPT);
    }

    public static void appendScriptEnd(StringBuffer xmldata, String name) {
        xmldata.append(_LEFT_PARENTHSIS);
        xmldata.append(name);
        xmldata.append(RIGHT_PARENTHSIS);
    }
    
    
    // 对标签的数据中的特殊字符进行处理
    public static String transXmlSpecialChar(String src){
        // '&' is replaced first so that the entities added by later steps are not escaped again:
        // 'a<b&c' becomes 'a&lt;b&amp;c', while replacing '<' first would give 'a&amp;lt;b&amp;c'.
        // None of these characters is special in a regular expression, so replaceAll matches them
        // literally.
        src = src.replaceAll("&", "&amp;");
        src = src.replaceAll(">", "&gt;");
        src = src.replaceAll("<", "&lt;");
        src = src.replaceAll("\"", "&quot;");
        src = src.replaceAll("'", "&apos;");
        return src;
    }
}
