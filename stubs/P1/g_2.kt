// Stub: kotlin.NoWhenBranchMatchedException, hands on to the stdlib.
package P1

typealias g_2 = kotlin.NoWhenBranchMatchedException
