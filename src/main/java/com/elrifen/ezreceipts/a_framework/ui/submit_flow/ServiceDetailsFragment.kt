package com.elrifen.ezreceipts.a_framework.ui.submit_flow
