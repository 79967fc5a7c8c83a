/*
 * Renders Velocity templates to strings and caches each parsed template tree by path in a
 * synchronized map that both render overloads share. One overload loads the template text through
 * ResourceReader; the other takes the text from the caller. Lookups check the cache without a
 * lock, and parsing goes through a synchronized builder that checks the cache again, so a path is
 * parsed and stored once. Each render wraps the given params in a fresh context, initialises the
 * cached node against it and the shared runtime, then writes the output to a StringWriter.
 */
package com.dorrabex.pafa.core.util;

import com.dorrabex.pafa.exceptions.MessageException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.InternalContextAdapterImpl;
import org.apache.velocity.runtime.RuntimeInstance;
import org.apache.velocity.runtime.parser.ParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;

public class VelocityUtil {
	protected static Log logger = LogFactory.getLog(VelocityUtil.class);
	/**
	 * Keyed only by template path; a cached node is reused for every later call with that path.
	 */
	static Map<String,SimpleNode> cache = Collections.synchronizedMap(new HashMap<String, SimpleNode>());
	final static RuntimeInstance ve = new RuntimeInstance();
    
    public static String parseToString(String vmPath, Map<String, Object> params){
    	
    	SimpleNode simpleNode = getSimpleNode(vmPath);
    	if(simpleNode == null){
    		throw new MessageException(vmPath + " velocity is empty.");
    	}
        InternalContextAdapterImpl ica = new InternalContextAdapterImpl(new VelocityContext(params));
        // The cached node is shared across calls, so it is initialised against this call's context
        // before rendering.
        simpleNode.init(ica, ve);
        StringWriter sw = new StringWriter();
        try {
            // Any Throwable, Errors included, is rethrown as a MessageException that carries only
            // its message.
            simpleNode.render(ica, sw);
		} catch (Throwable e) {
			e.printStackTrace();
			throw new MessageException(e.getMessage());
		}finally{
			sw.flush();
			try {
				sw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        // Closing a StringWriter has no effect, so its content is still readable here.
        return sw.toString();
    }
    
    public static String parseToString(String vmPath, String content, Map<String, Object> params){
    	
    	// Because the cache key is the path alone, content passed on a later call is ignored once
    	// that path is cached.
    	SimpleNode simpleNode = getSimpleNode(vmPath, content);
    	if(simpleNode == null){
    		throw new MessageException(vmPath + " velocity is empty.");
    	}
        InternalContextAdapterImpl ica = new InternalContextAdapterImpl(new VelocityContext(params));
        simpleNode.init(ica, ve);
        StringWriter sw = new StringWriter();
        try {
            simpleNode.render(ica, sw);
		} catch (Throwable e) {
			e.printStackTrace();
			throw new MessageException(e.getMessage());
		}finally{
			sw.flush();
			try {
				sw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        return sw.toString();
    }
    
    private static SimpleNode getSimpleNode(String vmPath){
    	SimpleNode simpleNode = cache.get(vmPath);
        if(simpleNode == null){
        	// new String uses the platform default charset. A missing resource gives an empty byte
        	// array, so an empty string is parsed.
        	String templateStr = new String(ResourceReader.readResource(vmPath));
            simpleNode = buildSimpleNode(vmPath, templateStr);
        }
        return simpleNode;
    }
    
    private static SimpleNode getSimpleNode(String vmPath, String content){
    	SimpleNode simpleNode = cache.get(vmPath);
        if(simpleNode == null){
            simpleNode = buildSimpleNode(vmPath, content);
        }
        return simpleNode;
    }
    
    /**
     * Rechecks the cache under the class lock, so two threads that both missed do not both parse
     * and store the same path.
     */
    private static synchronized SimpleNode buildSimpleNode(String vmPath, String content){
        SimpleNode simpleNode = cache.get(vmPath);
        if(simpleNode != null){
        	return simpleNode;
        }
        try {
        	simpleNode = ve.parse(content, vmPath);
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure caches nothing, so the next call for that path parses again.
			throw new MessageException(e.getMessage());
		}
        cache.put(vmPath, simpleNode);
        return simpleNode;
    }
    
    
}
