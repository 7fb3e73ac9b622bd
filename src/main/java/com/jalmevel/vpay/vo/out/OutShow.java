/*
 * Cashier display output; it declares no members.
 */
package com.jalmevel.vpay.vo.out;

public class OutShow
{
}
