/*
 * Wraps one Source as a BaseBox, always passing 0 to BaseBox's constructor.
 */
package app.holder

class ValueBox(val source: Source) : BaseBox(0)
