/*
 * Holds the home screen's state as mutable properties on a PushPreferenceView subclass, with no
 * methods of its own, so callers read and assign fields directly in any order. Most properties
 * start at false, zero, null, an empty string or an empty list, while a few counters and indexes
 * start at -1. Every custom setter only stores the value it is given. The setters of the first ten
 * properties wrap that store in a try/catch for the imported Exception type and drop the
 * exception.
 */
package app.home.model

import app.login.ui.LogoInfo
import app.presenter.PushPreferenceView
import com.elrifen.b_adapter.presenter.home.UserHomePresenterContract.Exception
import app.presenter.model.DialogMessage

/**
 * The primary constructor takes no arguments, so a state object always begins with the defaults
 * below and is filled in afterwards.
 */
class HomeViewState (

): PushPreferenceView() {




    var pending: Boolean = false
        set(pendingDocument) { try { field = pendingDocument }catch (ec: Exception){}  }



    var confirmed: Boolean = false
        set(confirmed) { try { field = confirmed }catch (ec: Exception){}  }

    var dismissed: Boolean = false
        set(dismissed) { try { field = dismissed }catch (ec: Exception){}  }


    var expanded: Boolean = false
        set(expandedView) { try { field = expandedView }catch (ec: Exception){}  }



    var refreshing: Boolean = false
        set(refreshingData) { try { field = refreshingData }catch (ec: Exception){}  }

    var loaded: Boolean = false
        set(loaded) { try { field = loaded }catch (ec: Exception){}  }

    var result: DialogMessage? = null
        set(result) { try { field = result }catch (ec: Exception){}  }

    var ready: Boolean = false
        set(ready) { try { field = ready }catch (ec: Exception){}  }





    var timestamp: Long = 0L
        set(timestamp) { try { field = timestamp }catch (ec: Exception){}  }

    var cached: Boolean = false
        set(cached) { try { field = cached }catch (ec: Exception){}  }


    /**
     * pageIndex starts at 0 while pageCount and totalCount start at -1, so a fresh state is on
     * page zero with its totals not yet set.
     */
    var pageIndex: Int = 0
        set(value) { field = value }


    var empty: Boolean = false
        set(value) { field = value }


    var busy: Boolean = false
        set(value) { field = value }


    var finished: Boolean = false
        set(value) { field = value }



    var retryable: Boolean = false
        set(value) { field = value }

    var destination: LogoInfo? = null
        set(value) { field = value }

    var available: Boolean = false
        set(value) { field = value }

    var dirty: Boolean = false
        set(value) { field = value }

    var errorCode: Int? = null
        set(value) { field = value }

    var owner: EnrolledPlanBenefit? = null
        set(value) { field = value }

    var active: Boolean? = null
        set(value) { field = value }

    var handler: BenefitItem? = null
        set(value) { field = value }

    var searchText: String = ""
        set(value) { field = value }

    /**
     * -1 is outside every list index, so a fresh state selects no position in items or entries.
     */
    var selectedIndex: Int = -1
        set(value) { field = value }

    /**
     * arrayListOf() builds a mutable list, but the property is typed as a read-only List<Any>, so
     * callers change it by assigning a whole new list.
     */
    var items: List<Any> = arrayListOf()
        set(value) { field = value }

    var history: List<Any> = arrayListOf()
        set(value) { field = value }

    var queryFrom: String = ""
        set(value) { field = value }

    var queryTo: String = ""
        set(value) { field = value }

    var entries: List<Any> = arrayListOf()
        set(value) { field = value }

    /**
     * This starts as a UserProfileInfo built from all its default arguments: empty names and
     * employerId -1L.
     */
    var userProfile = UserProfileInfo()
        set(value) { field = value }

    /**
     * sessionToken and lastMessage are nullable but start as empty strings, so readers must handle
     * both null and "".
     */
    var sessionToken: String? = ""
        set(value) { field = value }

    var lastMessage: String? = ""
        set(value) { field = value }

    /**
     * A starting value of -1 can be told apart from a real count of 0.
     */
    var totalCount: Int = -1
        set(value) { field = value }

    var pageCount: Int = -1
        set(value) { field = value }

    var message: String = ""
        set(value) { field = value }

    /**
     * What the home presenter fills in besides the fields above: the user, push and session
     * flags, the benefit lists, the claim submission outcome and the links the screen opens.
     */
    var userName: String? = null
    var fcmToken: String? = null
    var enrolled: Boolean = false
    var pushNotificationState: Boolean = false
    var pushSettings: Boolean = false
    /**
     * Unlike items, history and entries, these lists are typed to BenefitItem.
     */
    var benefits: List<BenefitItem> = arrayListOf()
    var plans: List<BenefitItem> = arrayListOf()
    var sessionTimeoutMinutes: Int = 0
    var sessionActive: Boolean = false
    var cardId: String? = null
    var expedited: Boolean = false
    var nonExpedited: Boolean = false
    var ssoOwner: String = ""
    var badgeCount: Int = 0
    var count: Int = 0
    var clientId: String? = null
    var planId: Long? = null
    var visible: Boolean = false
    var commuterDeepLinkUrl: String? = null
    var fsaStoreUrl: String? = null
}
