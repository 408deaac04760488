/*
 * Wraps one Calculation as a BaseResult, always passing 0 to BaseResult's constructor.
 */
package app.holder

class ResultBox(val result: Calculation) : BaseResult(0)
