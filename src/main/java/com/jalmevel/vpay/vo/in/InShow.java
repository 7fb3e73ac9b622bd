package com.jalmevel.vpay.vo.in;

/**
 * 
 * 收银台
 * 
 */
public class InShow
{
}
