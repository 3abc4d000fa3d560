/*
 * Holds one feat lookup row: five strings from the caller, plus an id and a display name that are
 * fetched from FeatIndex by key when the entry is built.
 */
package com.pf.character_sheet_generator.feats;

import java.io.Serializable;

public class LookupEntry implements Serializable {
	private String key;
	private String code;
	private String detail;
	private String label;
	private String source;
	private Integer id;
	private String displayName;

	public LookupEntry(String key, String code, String detail, String label, String source) {
		this.key = "";
		this.code = "";
		this.label = "";
		this.key = key;
		this.code = code;
		this.detail = detail;
		this.label = label;
		this.source = source;
		// Both lookups use the key once, here, so a later change to FeatIndex does not reach an
		// entry that already exists.
		this.id = (Integer) FeatIndex.featIds.get(key);
		this.displayName = (String) FeatIndex.featNames.get(key);
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public String getKey() {
		return this.key;
	}

	public String getCode() {
		return this.code;
	}

	public String getDetail() {
		return this.detail;
	}

	public String getLabel() {
		return this.label;
	}

	@Override
	public boolean equals(Object obj) {
		LookupEntry other = (LookupEntry) obj;
		return other != null && this.getCode().equalsIgnoreCase(other.getCode());
	}

	public Integer getId() {
		return this.id;
	}
}
