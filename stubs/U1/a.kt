// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (obfuscated U1.a): the code only names the constant.
package U1

enum class a { COROUTINE_SUSPENDED }
