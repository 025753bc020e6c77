package com.belvazo.hyhcore.menu

import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.source.RoomMenuSource
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MenuRepositoryTest {

    @Test
    fun loadedGroupsAreConvertedAndCachedByValidity() {
        val app = CoreTestSupport.start()
        val panel = await { MenuRepository.loadNew("NEW_MAIN_PANNEL") }
        assertEquals(5, panel.groupId)
        assertEquals(listOf("PANEL_FLOW", "PANEL_FEE"), panel.children.map { it.enName })
        assertEquals("PANEL_FLOW_DETAIL", panel.children[0].children.single().enName)
        assertEquals(StandInServer.start().baseUrl() + "/res/panel/flow.png", panel.children[0].imageUrl!!.actualUrl)

        await { MenuRepository.loadNew("SPLASHY_V1") }          // immediate: kept nowhere
        await { MenuRepository.loadNew("NEW_MAIN_FASTENTRANCE") } // expired: memory only
        await { MenuRepository.loadNew("SETUP") }                // permanent: Room and memory

        // A fresh source reads Room alone (a new start).
        val room = RoomMenuSource(HyhDatabaseProvider.getInstance(app))
        val stored = await { room.getMenu(MenuLabel("NEW_MAIN_PANNEL")) }!!
        assertEquals(listOf(511), stored.children[0].children.map { it.id })
        assertNotNull(await { room.getMenu(MenuLabel("SETUP")) })
        assertNull(await { room.getMenu(MenuLabel("SPLASHY_V1")) })
        assertNull(await { room.getMenu(MenuLabel("NEW_MAIN_FASTENTRANCE")) })
        assertNull(await { MenuRepository.getMenu(MenuLabel("SPLASHY_V1")) })
    }

    @Test
    fun severalGroupsTakeCachedOnesFirstAndFetchTheRestInOneBatch() {
        CoreTestSupport.start()
        await { MenuRepository.loadNew("ABOUT") }
        val requests = StandInServer.start().requests
        val before = requests.size
        val groups = await { MenuRepository.loadNew(arrayOf("IMG", "ABOUT", "SHARE")) }
        assertEquals(listOf("ABOUT", "IMG", "SHARE"), groups.map { it.enName })
        assertEquals(listOf("/intf/menu/bsync"), requests.drop(before).map { it.path })
    }

    @Test
    fun aWebLinkThatOnlyContainsAPrefixWordOpensAsItself() {
        // "lesson" holds "sso" and "contact" holds "act"; neither is an sso:// or act:// link.
        val page = "https://m.example.com/lesson/contact.html;jsessionid=1"
        assertEquals(page, HyhUrl("http://s", page).actualUrl)
    }
}
