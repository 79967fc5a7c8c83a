/*
 * Sends HTTP GET and POST requests through Apache Commons HttpClient and returns the response body
 * as one string. The public overloads fill in defaults (UTF-8, the default timeout, no proxy) and
 * pass the work on. GET goes through get, which builds the query URL with createUrl and then calls
 * getGetResponse. POST goes through postProxy, which turns a map into form pairs, or straight to
 * getPostResponse with a raw string body. Each request makes its own HttpClient and accepts only
 * status 200. Every failure is logged and rethrown as MessageException, and the connection is
 * released in finally.
 */
package com.dorrabex.pafa.util;

import com.dorrabex.pafa.exceptions.MessageException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpClientUtil {

    private static final String UTF_8 = "UTF-8";
    /**
     * Socket timeout in milliseconds used by overloads that take no timeout; 200000 ms is 200
     * seconds. It is a shared static and is not final.
     */
    private static int default_timeout = 200000;
    private static final Log logger = LogFactory.getLog(HttpClientUtil.class);

    /**
     * get 请求
     * @param url         请求地址
     * @param keyValueMap 参数，拼接为 a=b&c=d
     * @return String
     */
    public static String httpGet(String url, Map<String, String> keyValueMap) {

        return httpGet(url, keyValueMap, UTF_8, default_timeout);
    }

    public static String httpGet(String url, Map<String, String> keyValueMap, int timeout) {

        return httpGet(url, keyValueMap, UTF_8, timeout);
    }

    public static String httpGet(String url, Map<String, String> keyValueMap, String charset) {
        return get(url, keyValueMap, charset, default_timeout);
    }

    public static String httpGet(String url, Map<String, String> keyValueMap, String charset, int timeout) {
        return get(url, keyValueMap, charset, timeout);
    }

    public static String httpPost(String url, Map<String, String> parms) {
        return httpPost(url, parms, UTF_8);
    }


    /**
     * Only the map-based POST path can use a proxy, and this overload fixes both the request and
     * response charsets to UTF-8.
     */
    public static String httpPostProxy(String url, Map<String, String> parms, String proxy, int port) {
        return postProxy(url, parms, UTF_8, UTF_8, default_timeout, proxy, port);
    }
    public static String httpPost(String url, Map<String, String> parms, int timeout) {
        return httpPost(url, parms, UTF_8, timeout);
    }

    public static String httpPost(String url, Map<String, String> parms, String charset) {
        // One charset serves both for encoding the request and for decoding the response; passing
        // a null proxy disables the proxy step in getPostResponse.
        return postProxy(url, parms, charset, charset, default_timeout,null, 0);
    }

    public static String httpPost(String url, Map<String, String> parms, String charset, int timeout) {
        return postProxy(url, parms, charset, charset, timeout,null, 0);
    }

    public static String httpPost(String url, Map<String, String> parms, String reqcharset, String rspcharset,
								  int timeout) {
        return postProxy(url, parms, reqcharset, rspcharset, timeout,null, 0);
    }

    public static String httpPost(String url, String data, String charset) {
        // The String-data overloads send the string as the whole request body instead of form
        // pairs, so the form array is passed as null.
        return getPostResponse(url, null, data, charset, charset, default_timeout,null, 0);
    }

    public static String httpPost(String url, String data, String charset, int timeout) {
        return getPostResponse(url, null, data, charset, charset, timeout,null, 0);
    }

    public static String httpPost(String url, String data, String reqcharset, String rspcharset,
								  int timeout) {
        return getPostResponse(url, null, data, reqcharset, rspcharset, timeout,null, 0);
    }

    public static String httpPost(String url, String data) {
        return getPostResponse(url, null, data, UTF_8, UTF_8, default_timeout,null, 0);
    }

    public static String httpPost(String url, String data, int timeout) {
        return getPostResponse(url, null, data, UTF_8, UTF_8, timeout,null, 0);
    }

    /**
     * 拼接参数后发送 get 请求
     *
     * @param url 地址
     * @return String 返回文档
     */
    private static String get(String url, Map<String, String> keyValueMap, String charset, int timeout) {
        String query = createUrl(url, keyValueMap);
        logger.debug("query uri ===============" + query);
        return getGetResponse(query, charset, timeout);
    }

    private static String getGetResponse(String url, String charset, int timeout) {
        // The charset is checked before any connection is opened, so an empty charset fails fast
        // with a MessageException.
        if (StringUtil.isEmpty(charset)) {
            throw new MessageException("编码格式为空");
        }
        GetMethod get = null;
        try {
            get = new GetMethod(url);
            // Both parameters apply only to this method object, and the timeout value is read in
            // milliseconds.
            get.getParams().setParameter("http.protocol.content-charset", charset);
            get.getParams().setParameter("http.socket.timeout", timeout);

            HttpClient client = new HttpClient();
            int statusCode = client.executeMethod(get);
            // Any status other than 200, including other 2xx codes, is treated as failure and
            // reported with the URL and status.
            if (statusCode != 200) {
                logger.error("request '" + url + "' failed,the status is not 200,status:" + statusCode);
                throw new MessageException("request '" + url + "' failed,the status is not 200,status:" + statusCode);
            }
            InputStream resStream = get.getResponseBodyAsStream();
            // The body is decoded with the same charset. readLine strips line terminators and the
            // loop appends no separator, so the body "a\nb" is returned as "ab".
            BufferedReader br = new BufferedReader(new InputStreamReader(resStream, charset));
            StringBuffer resBuffer = new StringBuffer();
            String resTemp = "";
            while ((resTemp = br.readLine()) != null) {
                resBuffer.append(resTemp);
            }

            return resBuffer.toString();

        } catch (Throwable e) {
            e.printStackTrace();
            logger.error("http url=" + url);
            logger.error("http请求错误", e);
            throw new MessageException(e.getMessage());
        } finally {
            // The finally block runs after the body has been read into the buffer, so the
            // connection is released only once the returned string is complete.
            if (get != null) {
                get.releaseConnection();
            }
        }
    }

    private static String postProxy(String url, Map<String, String> parms, String reqcharset,
									String rspcharset, int timeout,String proxy,int port) {
        // parms must not be null. The array is sized to the map and filled in the map's iteration
        // order, so the order of form fields follows that order.
        NameValuePair[] data = new NameValuePair[parms.keySet().size()];
        Set<Entry<String, String>> parmsEntry = parms.entrySet();
        Iterator<Entry<String, String>> it = parmsEntry.iterator();
        int i = 0;
        while (it.hasNext()) {

            Entry<String, String> entry = it.next();
            data[i] = new NameValuePair(entry.getKey(), entry.getValue());
            i++;

        }
        // Passing a null body marks form mode for getPostResponse.
        return getPostResponse(url, data, null, reqcharset, rspcharset, timeout,proxy,port);
    }

    private static String getPostResponse(String url, NameValuePair[] data, String body,
										  String reqcharset, String rspcharset, int timeout,String proxy,int port) {
        // Only the request charset is checked here. An empty or null response charset fails later,
        // when the reader is built, and surfaces as a MessageException from the catch block.
        if (StringUtil.isEmpty(reqcharset)) {
            throw new MessageException("编码格式为空");
        }
        PostMethod post = null;
        try {
            post = new PostMethod(url);
            // When form pairs are present, they take priority and body is ignored.
            if (data != null) {
                post.setRequestBody(data);
            } else {
                post.setRequestBody(body);
            }

            post.getParams().setParameter("http.protocol.content-charset", reqcharset);
            post.getParams().setParameter("http.socket.timeout", timeout);

            HttpClient client = new HttpClient();
            // The proxy is set only for a non-empty host, so port is ignored when proxy is null;
            // the non-proxy overloads pass null and 0.
            if(StringUtil.isNotEmpty(proxy)){
                client.getHostConfiguration().setProxy(proxy,port);
            }
            int statusCode = client.executeMethod(post);
            if (statusCode != 200) {
                logger.error("request '" + url + "' failed,the status is not 200,status:" + statusCode);
                throw new MessageException("request '" + url + "' failed,the status is not 200,status:" + statusCode);
            }
            InputStream resStream = post.getResponseBodyAsStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(resStream, rspcharset));
            StringBuffer resBuffer = new StringBuffer();
            String resTemp = "";
            while ((resTemp = br.readLine()) != null) {
                resBuffer.append(resTemp);
            }

            return resBuffer.toString();

        } catch (Throwable e) {
            e.printStackTrace();
            logger.error("http url=" + url);
            logger.error("http请求错误", e);
            throw new MessageException(e.getMessage());

        } finally {
            if (post != null) {
                post.releaseConnection();
            }
        }
    }

    /**
     * Builds "url?k1=v1&k2=v2" from the map entries in iteration order, appending keys and values
     * as they are. A null or empty map returns url unchanged.
     */
    private static String createUrl(String url, Map<String, String> keyValueMap) {
        StringBuffer sb = new StringBuffer(url);
        if (keyValueMap != null) {
            Set<Entry<String, String>> parmsEntry = keyValueMap.entrySet();
            Iterator<Entry<String, String>> it = parmsEntry.iterator();

            if (keyValueMap.size() > 0) {
                sb.append("?");
                while (it.hasNext()) {
                    Entry<String, String> entry = it.next();
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
                // Removes the trailing '&' left by the loop. This runs only when at least one
                // entry was appended, so it never removes a character of url itself.
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString();
    }


}
