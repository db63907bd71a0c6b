/*
 * A tree row that knows its own bounding rectangle, draws an optional icon followed by its title,
 * and builds a backslash-separated path by walking parent links upward. The size is fixed once in
 * the constructor from the font and image. Callers place the row with setPosition and then call
 * paint, which colours the title red while active and black otherwise.
 */
package com.kt.gui.tree;

import com.kt.gui.event.ActionItem;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import jp.cynevex.kwt.KFont;

public class NodeItem implements ActionItem{
	
	protected Rectangle	mPosRect;
	protected int		mSpace;
	protected Image	mRegularImage;
	
	private boolean         active = false;
	private Object          nodeObject;
	private Object          parent;
	private String          title;
	private boolean         visible = true;
	protected KFont mFont;
        public int mIndex=-1;

	protected NodeItem(Object obj, String title, Image regularImage, int space,
				KFont font){
		super();
		mFont = font;
		// A null title becomes "none", so width measurement and drawing never see null.
		this.title	= (title==null) ? "none" : title;
		parent		= obj;
		mRegularImage		= regularImage;
		mSpace		= space;
		mPosRect	= new Rectangle(0, 0);
		
		// Example: a title 40 px wide, space 2 and a 16x16 icon give a width of 40+4+16+2 = 62 and
		// a height of max(font height + 4, 20).
		mPosRect.width = mFont.stringWidth(this.title) + mSpace*2;
		if(mRegularImage!=null)mPosRect.width += mRegularImage.getWidth(null)+mSpace;
		
		mPosRect.height = mFont.getHeight() + mSpace*2;
		if(mRegularImage!=null){
			int height = mRegularImage.getHeight(null) + mSpace*2;
			mPosRect.height = mPosRect.height>height?mPosRect.height:height;
		}
	}

	public void setNodeObject(Object obj){
		nodeObject = obj;
	}
	
	public Object getNodeObject(){
		return nodeObject;
	}
	
	public Object getActionObject(){
		return null;
	}
	
	public String getTitle(){
		return title;
	}

	public Rectangle setPosition(int x, int y){
		mPosRect.x = x;
		mPosRect.y = y;
		return mPosRect;
	}
	
	public Rectangle getPosition(){
		return mPosRect;
	}
	
	public void setParent(Object obj){
		parent = obj;
	}
	
	public Object getParent(){
		return parent;
	}

	public void paint(Graphics g){
		paint(g, mRegularImage);
	}
	
	public void paint(Graphics g, Image image){
		int x = mPosRect.x;
		int y = mPosRect.y;
		x += mSpace;
		
		if(image!=null){
			g.drawImage(image, x, y+mSpace, null);
			x += image.getWidth(null);
		}
		
		if(active){
			g.setColor(Color.red);
		}
		else{
			g.setColor(Color.black);
		}
		
		// The baseline is placed roughly at the vertical centre: with height 20, space 2 and
		// ascent 12 it lands at y+20-2-4 = y+14.
		g.drawString(title, x+mSpace, mPosRect.y+mPosRect.height-mSpace-((mPosRect.height-mFont.getAscent())/2));
	}
	
	public void setActive(boolean flag){
		active = flag;
	}
	
	public boolean isActive(){
		return active;
	}
	
	public Object getSource(){
		return this;
	}
	
	/**
	 * Recurses upward, and each ancestor prepends its own title, so a node "b" whose parent is
	 * titled "a" yields "a\b". Recursion stops at a node whose parent is null, and any non-null
	 * parent must be a NodeItem.
	 */
	public String getPath(String child){
		String path = title;
		if(child!=null)path = path+"\\"+child;
		
		if(parent!=null){
			path = ((NodeItem)parent).getPath(path);
		}
		
		return path;
	}
	
	public boolean isVisible(){
		return visible;
	}

	public void setVisible(boolean flag){
		visible = flag;
	}

}
