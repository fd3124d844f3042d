// Stand-in for Compose foundation's PressInteraction.Press (obfuscated q.l_2): the press position.
package q

class l_2(@JvmField val a: Long) : n_2
