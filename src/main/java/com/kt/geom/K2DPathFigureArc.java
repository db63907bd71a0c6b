package com.kt.geom;

/**
 * 2次元の円弧。始点(x1,y1)から終点(x2,y2)まで中心(cx,cy)の回りを回る。
 *
 */
public class K2DPathFigureArc extends K2DPathFigureLine {
	/**
	 * The centre is stored separately; nothing checks that the end point lies on the same circle.
	 */
	private double cx;
	private double cy;
	private boolean cw;

	/**
	 * コンストラクタ
	 * @param x1 始点X
	 * @param y1 始点Y
	 * @param x2 終点X
	 * @param y2 終点Y
	 * @param cx 中心X
	 * @param cy 中心Y
	 * @param cw 始点から終点へ時計回りの場合true
	 */
	public K2DPathFigureArc(double x1, double y1, double x2, double y2, double cx, double cy, boolean cw) {
		super(x1, y1, x2, y2);
		this.cx = cx;
		this.cy = cy;
		this.cw = cw;
	}

	public double getCX() {
		return cx;
	}

	public double getCY() {
		return cy;
	}

	/**
	 * 半径(中心から始点までの距離)を取得する。
	 */
	public double getRadius() {
		// Measured from the start point only, e.g. start (50,20) and centre (50,35) give 15.
		return Math.hypot(getX1() - cx, getY1() - cy);
	}

	public boolean isCw() {
		return cw;
	}
}
