/*
 * Maps file categories to int codes and back. Each constant holds a fixed code, and a static table
 * built from values() resolves codes to constants.
 */
package com.video.downloader.all.model;

import java.util.HashMap;
import java.util.Map;

public enum FileType {
	//File type numbers should start at 1000;
	IMAGE(1001),
	AUDIO(1002),
	VIDEO(1003),
	ZIP(1004),
	APK(1005),
	DOC(1006),
	CONTACT(1008),
	OTHER(1009),
	FILE(1010),
	FOLDER(1011),
	NONE(1000);

	/**
	 * Filled in the static block with one entry per constant. The codes are all distinct, so none
	 * overwrites another. CONTACT's code 1008 breaks the run after DOC's 1006.
	 */
	public static final Map<Integer, FileType> valueMap = new HashMap<>();

	static {
		for (FileType fileType : FileType.values()) {
			valueMap.put(fileType.value, fileType);
		}
	}

	private int value;

	FileType(int value) {
		this.value = value;
	}

	/**
	 * Returns a fresh array each call, in the same order as values(), with NONE last.
	 */
	public static FileType[] all() {
		return new FileType[]{
				IMAGE,
				AUDIO,
				VIDEO,
				ZIP,
				APK,
				DOC,
				CONTACT,
				OTHER,
				FILE,
				FOLDER,
				NONE};
	}

	/**
	 * Unknown codes fall back to FILE, not NONE. For example, fromInt(1007) finds no entry and
	 * returns FILE, while fromInt(1000) returns NONE.
	 */
	public static FileType fromInt(int inValue) {
		FileType fileType = valueMap.get(inValue);
		if (null == fileType)
			fileType = FILE;
		return fileType;
	}

	public int getValue() {
		return value;
	}
}
