/*
 * Immutable value holding left, top, right, bottom and height, with field-by-field equality, a
 * hash built from the same fields and a readable string.
 */
package app.layout;

import androidx.datastore.preferences.protobuf.T_2;

import strings.StringBuilderUtil;

public final class PositionAttr {

    public final int bottom;
    public final int height;
    public final int left;
    public final int right;
    public final int top;

    /**
     * The last argument is a mask that forces fields to zero: bit 1 clears left, 2 top, 4 right, 8
     * bottom and 16 height. For example, arguments (3, 4, 5, 6, 7) with mask 5 give left 0, top 4,
     * right 0, bottom 6 and height 7.
     */
    public PositionAttr(int i, int i2, int i3, int i4, int i5, int i6) {
        if ((i6 & 1) != 0) {
            i = 0;
        }
        if ((i6 & 2) != 0) {
            i2 = 0;
        }
        if ((i6 & 4) != 0) {
            i3 = 0;
        }
        if ((i6 & 8) != 0) {
            i4 = 0;
        }
        if ((i6 & 16) != 0) {
            i5 = 0;
        }
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.height = i5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionAttr)) {
            return false;
        }
        PositionAttr positionAttr = (PositionAttr) obj;
        return this.left == positionAttr.left && this.top == positionAttr.top && this.right == positionAttr.right && this.bottom == positionAttr.bottom && this.height == positionAttr.height;
    }

    public final int hashCode() {
        // Starts from left times 31 and folds in top, right, bottom and height, the same five
        // fields equals compares, so equal objects hash alike.
        return Integer.hashCode(this.height) + T_2.z(this.bottom, T_2.z(this.right, T_2.z(this.top, Integer.hashCode(this.left) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("PositionAttr(left=");
        m.append(this.left);
        m.append(", top=");
        m.append(this.top);
        m.append(", right=");
        m.append(this.right);
        m.append(", bottom=");
        m.append(this.bottom);
        m.append(", height=");
        // The height and the closing parenthesis are added last, and the text is built by
        // StringBuilderUtil.
        return StringBuilderUtil.appendAndBuild(m, this.height, ")");
    }
}
