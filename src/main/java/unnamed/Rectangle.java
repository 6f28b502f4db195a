/*
 * Holds four integer edges and writes them as a PDF array, so (0, 0, 595, 842) is written as "[0 0
 * 595 842]"; the edges are not checked against each other.
 */
package unnamed;

/**
 * A box in points, written [left bottom right top].
 */
public class Rectangle {
    public final int left;
    public final int bottom;
    public final int right;
    public final int top;

    public Rectangle(int left, int bottom, int right, int top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    @Override
    public String toString() {
        return "[" + left + " " + bottom + " " + right + " " + top + "]";
    }
}
