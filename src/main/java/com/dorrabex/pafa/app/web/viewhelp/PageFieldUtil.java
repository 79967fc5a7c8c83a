/*
 * Builds HTML for a page field by walking the bean's template and replacing each "$", in order,
 * with a rendered form control. Names, formats and attributes come from "~"-separated strings on
 * the Pagefield bean, and the field type string holds one digit per control. Both public overloads
 * pass into one private method and differ only in whether options come from a CodeTableCache or a
 * list of rows; that method hands each control's pieces to FormFieldUtil.getFormField.
 */
package com.dorrabex.pafa.app.web.viewhelp;

import com.dorrabex.pafa.app.dataset.CodeTableCache;
import com.dorrabex.pafa.app.dataset.DataRow;
import com.dorrabex.pafa.app.web.util.FormFieldUtil;
import com.dorrabex.pafa.util.StringUtil;

import java.util.List;
import java.util.Map;

public class PageFieldUtil {
	private static final String SEPARATOR = "~";
	
	public static String parsePageField(List<DataRow> options, Pagefield bean,Map global) {
		return parsePageField(null, options, bean, global);
	}
	
	public static String parsePageField(CodeTableCache cache,Pagefield bean,Map global) {
		return parsePageField(cache, null, bean, global);
	}
	
	
	private static String parsePageField(CodeTableCache cache,List<DataRow> options, Pagefield bean,Map global) {
		if (bean == null) {
			return "";
		}
		String[] fieldNameArray = null;
		String[] fieldFormartArray = null;
		String[] fieldAttrArray = null;
		int[] fieldTypeArray = null;
		
		fieldNameArray = StringUtil.strToArray(bean.getFieldName(),SEPARATOR);
		
		fieldFormartArray = StringUtil.strToArray(bean.getFieldFormart(),SEPARATOR);
		fieldAttrArray = StringUtil.strToArray(bean.getFieldAttr(),SEPARATOR);
		String fieldType = bean.getFieldType();
		// Every character of the type string must be a digit, or parseInt throws
		// NumberFormatException; "12" becomes {1, 2}.
		fieldTypeArray =  new int[fieldType.length()];
		for(int j=0; j<fieldType.length(); j++ ){
			fieldTypeArray[j] = Integer.parseInt(String.valueOf(fieldType.charAt(j)));
		}
		StringBuffer htmlValue = new StringBuffer();
		String fieldHtml = bean.getFieldHtml();
		// The number of type digits sets how many controls are rendered; a name, format or
		// attribute missing at that position is passed as null.
		for (int i = 0; i < fieldTypeArray.length; i++) {
			int type = fieldTypeArray[i];
			String fieldName = null;
			if(fieldNameArray !=null && fieldNameArray.length > i){
				fieldName = fieldNameArray[i];
			}
			
			String fieldFormat = null;
			if(fieldFormartArray !=null && fieldFormartArray.length > i){
				fieldFormat = fieldFormartArray[i];
			}
			
			String fieldAttr = null;
			if(fieldAttrArray !=null && fieldAttrArray.length > i){
				fieldAttr = fieldAttrArray[i];
			}
			
			// For template "A$B$C" and types "12", the result is "A" + control 0 + "B" + control 1
			// + "C". If the template has fewer "$" than there are digits, the extra types render
			// nothing; extra "$" stay as literal text in the tail.
			int start = fieldHtml.indexOf("$");
			if (start >= 0) {
				htmlValue.append(fieldHtml.substring(0, start));
				// The value is looked up in global by field name and must be a String, or a
				// ClassCastException is thrown.
				String fieldVal = (String)global.get(fieldName);
				htmlValue.append(FormFieldUtil.getFormField(cache, options, type, fieldName, fieldVal, fieldFormat, fieldAttr));
				fieldHtml = fieldHtml.substring(start + 1);
			}
		}
		return htmlValue.append(fieldHtml).toString();
	}
}
