/*
 * Touch phases, sent to native code as ordinals.
 */
package lum.five.city.web.javascript;

enum eTouchType
{
    /**
     * Ordinals are DOWN 0, MOVE 1, UP 2, so reordering changes them.
     */
    DOWN, MOVE, UP,
}
