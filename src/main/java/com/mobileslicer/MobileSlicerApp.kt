package com.mobileslicer

import android.app.Application

class MobileSlicerApp : Application()
