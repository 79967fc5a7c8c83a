package com.dorrabex.pafa.app.persistence.dao.ibatis;

import com.ibatis.sqlmap.client.event.RowHandler;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * 
 *Rowhandler根据ResultMap的结构向列表中存储相应的记录结构, 其值就是结果集的属性值,于写
 * 文本文件该handler应该有一个抽象取值函数,用于拆分结果为列表. 对此统一采用多实现继承方
 * 式得到.
 */
public abstract class TextFileRowHandler implements RowHandler {
    private PrintWriter pw = null;

    /**
     * Construct TextFileRowHandler.
     * @param file PrintWriter
     * @throws IOException
     */
    public TextFileRowHandler(PrintWriter file) throws IOException {
        pw = file;
    }

    
    /**
     * 将处理结果写入一行.
     * @param obj Object
     */
    public void handleRow(Object obj) {
    	// Each row becomes exactly one line. The writer belongs to the caller, and this class
    	// never flushes or closes it.
    	pw.println(handle(obj));
    }
    
    /**
     * 结果捕捉处理.如果对应与一个Pojo其内容为Pojo.getInfo,否则其可为
     * 该Pojo的一个属性.该处理合理与否该由你调用该接口的方法决定. 
     * @param fileInfo Object
     * @return String
     */
    public abstract String handle(Object fileInfo);
    
}
