/*
 * Reads resources into byte arrays or streams. readServletResource maps a path under /WEB-INF/ and
 * reads it through the ServletContext. readResource and readResourceAsStream choose a source by
 * prefix: "classpath:" strips the prefix and tries class loaders, "file:" opens a file system
 * path, and any other path tries class loaders and then the file system. The byte-array readers
 * return an empty array instead of failing when a resource is missing, empty or unreadable.
 */
package com.dorrabex.pafa.core.util;

import com.dorrabex.pafa.exceptions.MessageException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletContext;

public class ResourceReader {
	private static final int BUFFER_SIZE = 2048;
	
	public static final String FILE = "file:";
	public static final String CLASSPATH = "classpath:";
	
	public static byte[] readServletResource(String resourcePath,
			ServletContext servletContext) {
		if (resourcePath == null
				|| resourcePath.trim().length() == 0) {
			throw new MessageException("Resource path cannot be empty.");
		}
		String realPath = null;
		// A "/web-inf/" prefix in any letter case is uppercased, so "/web-inf/a.xml" becomes
		// "/WEB-INF/a.xml".
		if(resourcePath.length() > 9){
			String prefix = resourcePath.substring(0, 9);
			if("/web-inf/".equalsIgnoreCase(prefix)){
				realPath = prefix.toUpperCase() + resourcePath.substring(9);
			}
		}
		if(realPath == null){
			if(resourcePath.length() > 8){
				String prefix = resourcePath.substring(0, 8);
				// Without the leading slash, "web-inf/a.xml" becomes "/WEB-INF/a.xml".
				if("web-inf/".equalsIgnoreCase(prefix)){
					realPath = "/" + prefix.toUpperCase() + resourcePath.substring(8);
				}
			}
			// Any other path is placed under /WEB-INF, so both "conf/a.xml" and "/conf/a.xml"
			// become "/WEB-INF/conf/a.xml".
			if(realPath == null){
				if(!resourcePath.startsWith("/")){
					realPath = "/" + resourcePath;
				}else{
					realPath = resourcePath;
				}
				realPath = "/WEB-INF" + realPath;
			}
		}
		// A resource the context cannot find gives null, which the reader turns into an empty
		// array.
		InputStream is = servletContext.getResourceAsStream(realPath);
		return readByteArrayFromInputStream(is);
	}
	
	public static byte[] readResource(String resourcePath) {
		InputStream is = readResourceAsStream(resourcePath);
		return readByteArrayFromInputStream(is);
	}
	
	public static InputStream readResourceAsStream(String resourcePath) {
		if (resourcePath == null
				|| resourcePath.trim().length() == 0) {
			throw new MessageException("Resource path cannot be empty.");
		}
		
		ResourceType resourceType = recResourceType(resourcePath);
		InputStream is = null;
		switch (resourceType) {
			case classpath:
				is = loadClasspath(resourcePath);
				break;
				
			case filesystem:
				is = loadFileSystem(resourcePath);
				break;
		
			case classloader:
				is = loadClassloader(resourcePath);
				break;
		}
		return is;
	}
	
	/**
	 * The stream is closed on every path: by testInputStream when it is empty, or by the finally
	 * block once bytes are read. An IOException prints its stack trace and yields an empty array.
	 */
	private static byte[] readByteArrayFromInputStream(InputStream is) {
		if (testInputStream(is)) {
			BufferedInputStream buff = new BufferedInputStream(is, BUFFER_SIZE);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int c;
			try {
				c = buff.read();
				while (c != -1) {
					baos.write(c);
					c = buff.read();
				}
				
				return baos.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				try {
					buff.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return new byte[0];
	}
	
	private static ResourceType recResourceType(final String resourcePath) {
		if (isClasspath(resourcePath)) {
			return ResourceType.classpath;
		}
		
		if (isFileSystem(resourcePath)) {
			return ResourceType.filesystem;
		}
		
		return ResourceType.classloader;
	}
	
	private static boolean isClasspath(String resourcePath){
		// "classpath:" is ten characters; the length must exceed ten, so a bare prefix with no
		// path falls through to the class-loader search. The match ignores case.
		if(resourcePath.length() > 10){
			String prefix = resourcePath.substring(0, 10);
			if(CLASSPATH.equalsIgnoreCase(prefix)){
				return true;
			}
		}
		return false;
	}
	
	private static boolean isFileSystem(String resourcePath){
		// "file:" is five characters, so a bare prefix likewise falls through to the class-loader
		// search.
		if(resourcePath.length() > 5){
			String prefix = resourcePath.substring(0, 5);
			if(FILE.equalsIgnoreCase(prefix)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A stream counts as usable only if available() reports bytes. An IOException counts as
	 * unusable. A stream that reports no bytes is closed.
	 */
	private static boolean testInputStream(InputStream in){
		try{
			if(in != null && in.available() > 0){
				return true;
			}
			if(in != null){
				in.close();
			}
		}catch(IOException e){
			 
		}
		return false;
	}
	
	/**
	 * Tries the system class loader, then this class's loader, then Class.getResourceAsStream. The
	 * last resolves a path without a leading "/" against this class's package. An empty stream is
	 * closed before the next attempt.
	 */
	private static InputStream loadClassloader(final String resourcePath){
		InputStream in = ClassLoader.getSystemResourceAsStream(resourcePath);
    	if(testInputStream(in)){
    		return in;
    	}
		ClassLoader classLoader = ResourceReader.class.getClassLoader();
		in = classLoader.getResourceAsStream(resourcePath);
    	if(testInputStream(in)){
    		return in;
    	}
		in = ResourceReader.class.getResourceAsStream(resourcePath);
    	if(testInputStream(in)){
    		return in;
    	}
		
    	in = loadFile(resourcePath);
		return in;
	}
	
	private static InputStream loadClasspath(final String resourcePath){
		// "classpath:conf/a.xml" becomes "conf/a.xml".
		String realPath = resourcePath.substring(10);
		return loadClassloader(realPath);
	}
	
	private static InputStream loadFile(final String resourcePath){
		// Returns null rather than throwing when the file is missing.
		File file = new File(resourcePath);
    	try {
			return new FileInputStream(file);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
	
	private static InputStream loadFileSystem(final String resourcePath){
		// "file:/tmp/a.txt" becomes "/tmp/a.txt".
		String realPath = resourcePath.substring(5);
    	return loadFile(realPath);
	}
	
	private static enum ResourceType{
		classpath, filesystem, classloader;
	}
}
