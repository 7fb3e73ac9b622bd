/*
 * Paged query input for store lookups that cleans its text fields as they are set: the store code
 * is upper-cased and trimmed, and the store name and user name are trimmed.
 */
package com.jalmevel.vpay.vo.in;

import com.jalmevel.vpay.kit.StrKit;

public class InMeta extends InPage {

    private final static long  serialVersionUID		= 1L;

    private String storeCode;
    private String storeName;
    private String storePhone;
    private String userName;

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		// a blank value leaves the current store code unchanged
		if (StrKit.notBlank(storeCode)){
			this.storeCode = storeCode.toUpperCase().trim();
		}
		// This check reads the stored field, not the argument, so it also runs after a blank
		// input. A stored code equal to this literal, ignoring case, is cleared to null.
		if ("KENCOO-".equalsIgnoreCase(this.storeCode)){
			this.storeCode = null;
		}
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		// Only non-blank names are trimmed. A null or all-blank value is stored exactly as given.
		if (StrKit.notBlank(storeName)){
			storeName = storeName.trim();
		}
		this.storeName = storeName;
	}

	public String getStorePhone() {
		return storePhone;
	}

	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		if (StrKit.notBlank(userName)){
			userName = userName.trim();
		}
		this.userName = userName;
	}

}
