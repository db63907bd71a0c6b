package com.kt.geom;

/**
 * 2次元の線分
 *
 */
public class K2DPathFigureLine {
	/**
	 * Set only by the constructor and never changed afterwards, since there are no setters.
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;

	/**
	 * コンストラクタ
	 * @param x1 始点X
	 * @param y1 始点Y
	 * @param x2 終点X
	 * @param y2 終点Y
	 */
	public K2DPathFigureLine(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public double getX1() {
		return x1;
	}

	public double getY1() {
		return y1;
	}

	public double getX2() {
		return x2;
	}

	public double getY2() {
		return y2;
	}
}
