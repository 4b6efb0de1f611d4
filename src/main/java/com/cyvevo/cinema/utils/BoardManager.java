/*
 * Single shared holder for a selected seat's column, row and name. setPosition and setName
 * overwrite these independently, and the getters return the last values set: zero or null before
 * any call.
 */
package com.cyvevo.cinema.utils;

/**
 * 管理座位的行列、座位名称
 */
public class BoardManager {

	private static BoardManager INSTANCE = new BoardManager();
	@SuppressWarnings("unused")
	private static final String TAG = "BoardManager";

	private int column;	// 列
	private int row;	// 行
	private String name; // 座位名称

	public static BoardManager getInstance() {
		return INSTANCE;
	}

	public int getRow() {
		return row;
	}

	public String getName() {
		return name;
	}

	public int getColumn() {
		return column;
	}

	public void setPosition(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public void setName(String name) {
		this.name = name;
	}

}
