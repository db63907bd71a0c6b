package com.kt.geom;

/**
 * 2次元の点
 *
 */
public class K2DPathFigurePoint {
	/**
	 * Fixed at construction; there are no setters.
	 */
	private double x;
	private double y;

	/**
	 * コンストラクタ
	 * @param x X座標
	 * @param y Y座標
	 */
	public K2DPathFigurePoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
