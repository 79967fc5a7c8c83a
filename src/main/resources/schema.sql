CREATE TABLE IF NOT EXISTS t_request_log (
	id VARCHAR2(50) PRIMARY KEY,
	log_type VARCHAR2(50),
	log_key VARCHAR2(200),
	log_key1 VARCHAR2(200),
	log_key2 VARCHAR2(200),
	json CLOB,
	status VARCHAR2(2),
	result VARCHAR2(2000)
);
CREATE SEQUENCE IF NOT EXISTS seq_request_log;
CREATE TABLE IF NOT EXISTS t_data_set (
	id VARCHAR2(50) PRIMARY KEY,
	sql_text VARCHAR2(4000),
	ggcode NUMBER(1) DEFAULT 0
);
CREATE TABLE IF NOT EXISTS ggcode (
	codetype VARCHAR2(50),
	codecode VARCHAR2(50),
	codecname VARCHAR2(200),
	reference VARCHAR2(200)
);
