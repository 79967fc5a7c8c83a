/*
 * Writes JSON replies to servlet responses and rebuilds the public URL of a request. Each
 * writeResponse variant wraps a result, a success flag or an error message in FResponse, turns it
 * into a string with JsonBuilder.buildJsonParam, and passes it to writeHttpResponse to be sent.
 */
package com.dorrabex.pafa.app.web.util;

import com.dorrabex.pafa.dto.FResponse;
import com.dorrabex.pafa.util.JsonBuilder;
import com.dorrabex.pafa.util.StringUtil;
import com.dorrabex.pafa.util.fs.FileServerConfigureUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebAccessUtil {

    public static void writeResponse(HttpServletResponse response, Object rslt){
        writeHttpResponse(response, JsonBuilder.buildJsonParam(new FResponse(rslt)));
    }

    public static void writeResponse(HttpServletResponse response, boolean success){
        writeHttpResponse(response, JsonBuilder.buildJsonParam(new FResponse(success)));
    }

    public static void writeErrorResponse(HttpServletResponse response, String message){
        writeHttpResponse(response, JsonBuilder.buildJsonParam(new FResponse(message)));
    }

    /**
     * Puts the configured share.domain.url value in front of the request URI and appends '?' and
     * the query string when one is present; e.g. URI /app/list with query a=1 gives
     * <domain>/app/list?a=1.
     */
    public static String getAccessUrl(HttpServletRequest request){
        String domain = FileServerConfigureUtil.getValueByKey("share.domain.url");
        String uri = request.getRequestURI();
        StringBuffer access = new StringBuffer();
        access.append(domain);
        String urlParm = request.getQueryString();
        access.append(uri);
        if(StringUtil.isNotEmpty(urlParm)){
            access.append("?");
            access.append(urlParm);
        }
        return access.toString();
    }

    /**
     * Allows any origin, sets text/html in UTF-8, and closes the writer after one write, so
     * nothing more can be written to this response afterwards; an IOException is only printed.
     */
    public static void writeHttpResponse(HttpServletResponse response, String data) {
        try {
            response.addHeader("Access-Control-Allow-Origin", "*");
            response.setContentType("text/html;charset=UTF-8");
            PrintWriter writer = response.getWriter();
            writer.write(data);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
