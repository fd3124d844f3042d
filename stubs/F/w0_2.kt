// Stand-in for a Compose material3 ripple class (obfuscated F.w0_2): the ripple's alpha, a Function0.
package F

interface w0_2 : () -> Any?
