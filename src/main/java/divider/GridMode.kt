/*
 * Two layout modes, HORIZONTAL then GRID, with ordinals in that order.
 */
package divider

enum class GridMode { HORIZONTAL, GRID }
