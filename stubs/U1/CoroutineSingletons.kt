// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed U1.CoroutineSingletons): the code only names the constant.
package U1

enum class CoroutineSingletons { COROUTINE_SUSPENDED }
