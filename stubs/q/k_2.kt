// Stand-in for Compose foundation's PressInteraction.Cancel (obfuscated q.k_2): the press it cancels.
package q

class k_2(@JvmField val a: l_2) : n_2
