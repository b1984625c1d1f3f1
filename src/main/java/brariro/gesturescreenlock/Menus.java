/*
 * Names the editor's menu resource, holding R.menu.editor unchanged.
 */
package brariro.gesturescreenlock;

/**
 * The menus of R.menu under the names that the editor uses.
 */
public final class Menus {

	public static final int editor = R.menu.editor;
}
