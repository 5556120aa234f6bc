package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 系统参数
 */
public class SysParams implements Serializable {
}
