package com.torvolio.view.multi;

/**
 * How MultiEcgView fills its 1 mm grid: thin lines or dots.
 */
public enum FillGridType {
    LINE,
    DOT
}
