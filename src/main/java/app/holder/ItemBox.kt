/*
 * Wraps one Item as a BaseItem, always passing 0 to BaseItem's constructor.
 */
package app.holder

class ItemBox(val item: Item) : BaseItem(0)
