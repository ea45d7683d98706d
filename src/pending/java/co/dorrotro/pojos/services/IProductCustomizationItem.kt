package co.dorrotro.pojos.services

interface IProductCustomizationItem
