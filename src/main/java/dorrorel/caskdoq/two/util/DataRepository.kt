package dorrorel.caskdoq.two.util

import dorrorel.caskdoq.two.R

/** The images that the compass offers for its dial and its pointer. */
object DataRepository {
    /**
     * Order sets the picker positions: dial position 2 is lp3, pointer position 1 is zz2.
     */
    fun dialImages() = listOf(R.mipmap.lp1, R.mipmap.lp2, R.mipmap.lp3)

    fun pointerImages() = listOf(R.mipmap.zz1, R.mipmap.zz2, R.mipmap.zz3)
}
