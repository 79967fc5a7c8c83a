/*
 * Maps Java strings to Oracle CLOB columns for iBATIS. setParameter copies a String into a
 * temporary session-duration CLOB made on the statement's own connection, and getResult reads the
 * whole CLOB back.
 */
package com.dorrabex.pafa.app.persistence.dao.ibatis;

import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.SQLException;

import oracle.sql.CLOB;

public class OracleClobTypeHandlerCallback implements TypeHandlerCallback {

    public void setParameter(ParameterSetter setter, Object obj) throws SQLException {
    	//初始化CLOB对象
        CLOB clob = CLOB.createTemporary(setter.getPreparedStatement().getConnection(), true, CLOB.DURATION_SESSION);
        clob.setString(1, (String)obj);
        setter.setClob(clob);
    }

    public Object getResult(ResultGetter getter) throws SQLException {
        CLOB clob = (CLOB)getter.getClob();
        // A null CLOB and a zero-length CLOB both come back as null, so an empty string does not
        // round-trip.
        return ((clob == null) || (clob.length() == 0)) ? null : clob.getSubString(1, (int) clob.length());
    }

    public Object valueOf(String param) {
        return null;
    }

}
