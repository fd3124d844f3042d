// Stand-in for Compose foundation's PressInteraction.Release (obfuscated q.m_2): the press it ends.
package q

class m_2(@JvmField val a: l_2) : n_2
