/*
 * Pairs a drawn Path with the color id DrawView uses to pick its paint; only ids 1 to 3 are drawn.
 */
package com.lannevan.hengtong.view;

import android.graphics.Path;

public class PathColor {
	Path path;
	int colorId;

	public PathColor(Path path, int colorId) {
		super();
		this.path = path;
		this.colorId = colorId;
	}

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

}
