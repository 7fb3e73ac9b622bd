/*
 * Declares an empty class with no fields or methods.
 */
package com.jalmevel.vpay;

public class VpayConfig {
}
