/*
 * Reads fileserver.properties from the classpath once, when the class is first initialized, into
 * one shared Properties object that every lookup reads. getValueByKey throws MessageException when
 * StringUtil.isEmpty reports the value empty, while the named getters return null for an absent
 * key.
 */
package com.dorrabex.pafa.util.fs;

import com.dorrabex.pafa.exceptions.MessageException;
import com.dorrabex.pafa.util.StringUtil;

import java.io.IOException;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 配置文件的 读取
 */
public class FileServerConfigureUtil {
	private static String FILE_NAME = "fileserver.properties";
	private static Properties urlMap = null;
	
	static {
		urlMap = load(FILE_NAME);
	}
	
	private static Properties load(String file){
		Resource resource = new ClassPathResource(file);  
		try {
			return PropertiesLoaderUtils.loadProperties(resource);
		} catch (IOException e) {
			e.printStackTrace();
			// Returning an empty Properties keeps urlMap non-null when the file cannot be read, so
			// lookups return null instead of failing.
			return new Properties();
		}  
	} 
	
	public static String getValueByKey(String key){
		String url = urlMap.getProperty(key);
		// getProperty gives null for an absent key; the message names both the file and the key.
		if(StringUtil.isEmpty(url)){
			throw new MessageException(FILE_NAME+"中未配置"+key);
		}
		return url;
	}
	
	/**
	 * 文件查看接口地址
	 */
	public static String getViewUrl(){
		return urlMap.getProperty("fileserver.viewurl");
	}
	
	/**
	 * 密钥
	 */
	public static String getPassword(){
		return urlMap.getProperty("fticket.password");
	}
	
	/**
	 * 图片ID
	 */
	public static String getImageId(){
		return urlMap.getProperty("fileserver.imageId");
	}
	
	/**
	 * 文件上传接口地址
	 */
	public static String getUploadUrl(){
		return urlMap.getProperty("fileserver.uploadurl");
	}
	
	/**
	 * 文件临时保存路径
	 */
	public static String getTempPath(){
		return urlMap.getProperty("file.temp.path");
	}
	
	
}
