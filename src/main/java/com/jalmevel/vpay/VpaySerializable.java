/*
 * Marker interface adding no methods to Serializable.
 */
package com.jalmevel.vpay;

import java.io.Serializable;

public interface VpaySerializable extends Serializable {
}
