/*
 * A tree node that holds child nodes and switches between two icons: the regular image while open
 * and closedImage while closed. addChild stores the child and also points the child's parent at
 * this folder. flipOpen toggles the state that paint reads.
 */
package com.kt.gui.tree;

import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import jp.cynevex.kwt.KFont;

public class FolderItem extends NodeItem{

	private boolean			open = false;
	private Vector<NodeItem>	children;
	private Image			closedImage;

	protected FolderItem(Object obj, String title, Image image, Image closedImage,
				int space, KFont font){
		super(obj, title, image, space, font);
		
		this.closedImage = closedImage;
		// The row must fit the taller icon, so the height grows to closedImage plus padding on
		// both sides but never shrinks.
		if(this.closedImage != null){
			int height = this.closedImage.getHeight(null) + mSpace*2;
			mPosRect.height = mPosRect.height>height ? mPosRect.height : height;
		} 
		
		children = new Vector<NodeItem>();
	}

	public void addChild(Object obj){
		children.addElement((NodeItem)obj);
		((NodeItem)obj).setParent(this);
	}

	public Vector<NodeItem> getItems(){
		return children;
	}

	public boolean hasChild(){
		if(children.size()>0)return true;
		return false;
	}

	public boolean isOpen(){
		return open;
	}

	public void flipOpen(){
		open = !open;
	}

	public void paint(Graphics g){
		if(open){
			paint(g, mRegularImage);
		}
		else{
			paint(g, closedImage);
		}
	}

}
